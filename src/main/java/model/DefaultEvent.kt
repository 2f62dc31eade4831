package model

/**
 * EventBus event AppFacade.sendDefaultEvent() posts; it carries nothing.
 */
class DefaultEvent
