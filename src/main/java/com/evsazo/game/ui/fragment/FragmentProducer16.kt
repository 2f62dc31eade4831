package com.evsazo.game.ui.fragment

class FragmentProducer16(private val fragment: androidx.fragment.app.Fragment): kotlin.jvm.internal.Lambda<androidx.fragment.app.Fragment>(0), Function0<androidx.fragment.app.Fragment> {
    /**
     * Always returns the fragment given at construction, on every call.
     */
    override fun invoke() = fragment
}
