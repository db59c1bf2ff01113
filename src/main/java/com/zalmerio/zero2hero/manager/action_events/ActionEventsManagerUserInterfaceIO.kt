package com.zalmerio.zero2hero.manager.action_events

/**
 * The Boolean from actionEventsManagerDidReadyToShowActionEvent becomes isProcessing. Returning
 * false leaves the event pending, so the timer offers it again.
 * actionEventsManagerDidCompleteProcessingEventWithId comes last, after commonIO has recorded the
 * id.
 */
interface ActionEventsManagerUserInterfaceIO {
    /**
     * @param manager ActionEventsManager instance
     * @param screenName name of screen
     * @return count of seconds from last interface usage
     */
    fun actionEventsManagerIdleSecondsForScreenName(manager: ActionEventsManager, screenName: String): Int

    /**
     * @param manager ActionEventsManager instance
     * @param actionEvent an instance that should be showed via game methods
     * @param isSpecial used to cast separated sets of actions from just create action event
     * @return actionEvent is ready to showed now
     */
    fun actionEventsManagerDidReadyToShowActionEvent(manager: ActionEventsManager, actionEvent: ActionEventModel, isSpecial: Boolean): Boolean

    /**
     * @param manager ActionEventsManager instance
     * @param resultId result message id
     * @param valuesChanges values changes as statId (e.g - money) to value (e.x. - 1000);
     * @param customChanges key and value changes for info panel for specific stats like environmentState
     */
    fun actionEventsManagerDidCompleteProcessingActionWithResultId(manager: ActionEventsManager, resultId: String, valuesChanges: Map<String, Double>, customChanges: Map<String, String>)

    /**
     * @param manager ActionEventsManager instance
     * @param eventId event id that has been completed
     * @param action action that has been completed
     */
    fun actionEventsManagerDidCompleteProcessingEventWithId(manager: ActionEventsManager, eventId: ActionEvent, action: ActionEventAction)
}
