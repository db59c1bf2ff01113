/*
 * Picks up to count side jobs by weighted random draw. It leaves out jobs listed in the session's
 * active side jobs and jobs that are not available, then shuffles the rest. It sweeps the list
 * repeatedly, accepting each job with a chance that grows with its weight. It stops once count is
 * reached or no candidates remain, and returns an empty list when there is no session.
 */
package com.zalmerio.zero2hero.engine

import android.content.Context

import com.zalmerio.zero2hero.engine.model.modifier.Modifier
import com.zalmerio.zero2hero.engine.model.modifier.SidejobModifier

import java.util.Random

class SidejobGenerator {

    companion object {

        fun getNextSidejobs(modifiers: List<Modifier>, context: Context, count: Int): List<SidejobModifier> {
            val engine = LifeEngine.getSharedEngine(context)
            val session = engine.session ?: return arrayListOf()
            val filterList = session.settings.activeSideJobs

            val random = Random()
            var source = modifiers.map {
                // Any element that is not a SidejobModifier makes this cast throw.
                it as SidejobModifier
            }.filter {
                if (filterList != null && filterList.contains(it.identifier)) {
                    return@filter false
                }

                if (!it.isAvailable(context)) {
                    return@filter false
                }

                true
            }.shuffled()

            // The threshold range is twice the heaviest weight, with 0.5 used when no candidates
            // remain; a null weight throws here.
            val maxWeight = source.maxByOrNull { it.weight!! }?.weight ?: 0.5
            val maxSelection = maxWeight * 2
            val result = mutableListOf<SidejobModifier>()

            // Heavier side jobs pass the random threshold more often
            while (result.size < count && source.isNotEmpty()) {

                for (item in source) {
                    val selection = random.nextDouble() * maxSelection

                    // A job is accepted with probability weight / maxSelection. For example, with
                    // maxSelection 6, a job of weight 3 passes when the draw is at least 3 (50%),
                    // and a job of weight 1 only when it is at least 5 (about 17%).
                    if ((maxSelection - item.weight!!) <= selection) {
                        result.add(item)

                        if (result.size == count) {
                            break
                        }
                    }
                }

                if (result.size >= count) {
                    break
                }

                // Accepted jobs are removed so the next sweep retries only rejected ones, which
                // keeps duplicates out of the result.
                source = source.filter { !result.contains(it) }
            }

            return result
        }
    }
}
