/*
 * Requests all game data or one kind, reporting the outcome through a Boolean callback.
 */
package com.zalmerio.zero2hero.engine

interface GameDataProviderInterface {

    fun requestGameData (result: (Boolean) -> Unit)
    fun getData(type: EGameDataType, result: (Boolean) -> Unit)
}
