package event

/** The indie-game tag picked in IndependentTagDialogFragment, by its position among the tags. */
class TagSelectEvent(val position: Int)
