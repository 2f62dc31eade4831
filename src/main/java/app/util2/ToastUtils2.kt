package app.util2

class ToastUtils2() {

    companion object {

        fun showToast(
            text: String,
            duration: Int,
        ) {
            val message = ua.m_2()
            message.a = text
            message.d = wa.b_2(duration)
            ua.o_2.k(message)
        }

        fun showDefaultToast(
            text: String,
        ) {

            val message = ua.m_2()
            message.a = text
            message.d = wa.c_2()
            ua.o_2.k(message)

        }
    }
}
