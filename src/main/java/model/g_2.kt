package model

interface g_2 {
    fun f(): zh.d_2
}
