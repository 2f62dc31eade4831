package common

/** The app's toasts, reached under this name by part of the screens. */
typealias ToastHelper = app.util2.ToastUtils2
