package com.zalmerio.zero2hero.manager.action_events

/**
 * Applies a chosen action in this order: dynamic modifier removal, then static stat values, then
 * custom key values. logMoneyChange fires only for money_stat, right after that stat is set.
 */
interface ActionEventsManagerStatsIO {
    /**
     * @param manager ActionEventsManager instance
     * @param dynamicStatId a dynamic stat for removal all buffs
     */
    fun actionEventsManagerRequestDynamicStatModifiersRemoveForStatId(manager: ActionEventsManager, dynamicStatId: String)

    /**
     *
     * @param manager ActionEventsManager instance
     * @param statId id of stat that wants to be updated
     * @param updateToValue value that is calculated by math expression for last change
     */
    fun actionEventsManagerRequestStaticStatId(manager: ActionEventsManager, statId: String, updateToValue: Double)

    /**
     * @param manager ActionEventsManager instance
     * @param key key
     * @param value new string value for the key
     */
    fun actionEventsManagerRequestCustomChanges(manager: ActionEventsManager, key: String, value: String)

    /**
     * @param manager ActionEventsManager instance
     * @param modifierId modifier id
     * @param withStatId stat id
     * @return current modifiers
     */
    fun actionEventsManagerHasExperienceForModifierId(manager: ActionEventsManager, modifierId: String, withStatId: String): Boolean

    /**
     * @param manager ActionEventsManager instance
     * @param event an event entry for analytic purposes
     * @param action an action entry for analytic purposes
     * @param updateToValue value that is calculated by math expression for last change
     */
    fun logMoneyChange(manager: ActionEventsManager, event: ActionEvent, action: ActionEventAction, updateToValue: Double)
}
