package app.event

/** Posted when the user wears or takes off a badge, so the badge rows reload. */
class BadgeWornEvent
