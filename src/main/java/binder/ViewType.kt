package binder

/** The RecyclerView view type of the rows a binder makes. */
interface ViewType {
    fun viewType(): Int
}

interface BinderViewType : ViewType

/** Where a section stands among the sections of one adapter. */
interface Positioned {
    fun position(): Int
}

interface BinderSection : Positioned
