package toast

/** The app's toasts, reached under this name by part of the screens. */
typealias ToastUtil = app.util2.ToastUtils2
