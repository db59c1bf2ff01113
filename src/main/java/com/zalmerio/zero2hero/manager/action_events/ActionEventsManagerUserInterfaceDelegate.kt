package com.zalmerio.zero2hero.manager.action_events

/**
 * Called after ActionEventsManagerUserInterfaceIO with the same result data. Here resultId is
 * declared nullable.
 */
interface ActionEventsManagerUserInterfaceDelegate {
    /**
     * @param manager ActionEventsManager instance
     * @param resultId result message id
     * @param valuesChanges values changes as statId (e.g - money) to value (e.x. - 1000);
     * @param customChanges key and value changes for info panel for specific stats like environmentState
     */
    fun actionEventsManagerDidCompleteProcessingActionWithResultId(manager: ActionEventsManager, resultId: String?, valuesChanges: Map<String, Double>, customChanges: Map<String, String>)
}
