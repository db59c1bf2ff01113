package com.zalmerio.zero2hero.manager.daily_quests

/**
 * Receives the quest whose button was tapped in DailyQuestAdapter.
 */
interface DailyQuestAdapterCallback {
    fun onGetClicked(quest: DailyQuest)
}
