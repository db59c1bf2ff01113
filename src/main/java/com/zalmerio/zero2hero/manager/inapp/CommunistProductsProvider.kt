/*
 * Supplies a fixed store catalogue by overriding ProductsProvider hooks: product id lists grouped
 * by kind, a map from modifier ids to string keys, the pack list, detail sections for each pack,
 * and deferred booster actions. Each method builds a new collection on every call, so a caller can
 * keep or change a result without affecting later calls. The job section key in each pack's
 * details lines up with the suffix its career booster passes: for example, pack10Details uses
 * job_stat_modifier_5_7 and career10Booster passes "5_7". The booster methods only capture the
 * context, and boosterForLevels runs later, when the returned Runnable is run.
 */
package com.zalmerio.zero2hero.manager.inapp

import android.content.Context
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.PackDetails
import com.zalmerio.zero2hero.manager.PackDetailsSection

/**
 * Internal, so ProductsProvider can build it for the COMMUNIST app type.
 */
internal class CommunistProductsProvider : ProductsProvider() {

    /**
     * The keys are the same eight ids that modifiersProductIdentifiers lists, and each value
     * follows the pattern <stat>_stat_modifier_<n>. The anonymous HashMap subclass fills itself in
     * its init block, and a fresh instance is made on each call. Its iteration order does not
     * follow insertion order, so entries should be looked up by id rather than by position.
     */
    override fun productIdsRelationships(): Map<String, String> {
        return object : HashMap<String, String>() {
            init {
                put("com.zalmerio.communist.transport.5.nc", "transport_stat_modifier_17")
                put("com.zalmerio.communist.transport.11.nc", "transport_stat_modifier_18")
                put("com.zalmerio.communist.transport.16.nc", "transport_stat_modifier_19")
                put("com.zalmerio.communist.accommodation.5.nc", "accommodation_stat_modifier_17")
                put("com.zalmerio.communist.accommodation.11.nc", "accommodation_stat_modifier_18")
                put("com.zalmerio.communist.accommodation.16.nc", "accommodation_stat_modifier_19")
                put("com.zalmerio.communist.education.exchange.nc", "education_stat_modifier_15")
                put("com.zalmerio.communist.education.casino.nc", "education_stat_modifier_16")
            }
        }
    }

    /**
     * The list has seven packs. The starter is the only entry with false as its second argument,
     * and the six career packs all pass true. Callers see the packs in the order written here.
     */
    override fun packsInfo(): List<PacksInfo> {
        return arrayListOf(
            PacksInfo("com.zalmerio.communist.pack.starter.1.c", false, "Starter"),
            PacksInfo("com.zalmerio.communist.pack.career.4.c", true, "Career 4"),
            PacksInfo("com.zalmerio.communist.pack.career.9.c", true, "Career 9"),
            PacksInfo("com.zalmerio.communist.pack.career.10.c", true, "Career 10"),
            PacksInfo("com.zalmerio.communist.pack.career.11.c", true, "Career 11"),
            PacksInfo("com.zalmerio.communist.pack.career.12.c", true, "Career 12"),
            PacksInfo("com.zalmerio.communist.pack.career.13.c", true, "Career 13")
        )
    }

    override fun moneyProductIdentifiers(): List<String> {
        return object : ArrayList<String>() {
            init {
                // Going by the ids, the amounts rise down the list, from 10k to 3000k.
                add("com.zalmerio.communist.money.10k.c")
                add("com.zalmerio.communist.money.35k.c")
                add("com.zalmerio.communist.money.90k.c")
                add("com.zalmerio.communist.money.220k.c")
                add("com.zalmerio.communist.money.1200k.c")
                add("com.zalmerio.communist.money.3000k.c")
            }
        }
    }

    /**
     * There are four salary products: three with a time span in the id and one endless.
     */
    override fun salaryProductIdentifiers(): List<String> {
        return object : ArrayList<String>() {
            init {
                add("com.zalmerio.communist.salary.x2.30minutes.c")
                add("com.zalmerio.communist.salary.x2.5hours.c")
                add("com.zalmerio.communist.salary.x2.48hours.c")
                add("com.zalmerio.communist.salary.x2.endless.c")
            }
        }
    }

    /**
     * These use the same three time spans as salary, but there is no endless elixir.
     */
    override fun elixirProductIdentifiers(): List<String> {
        return object : ArrayList<String>() {
            init {
                add("com.zalmerio.communist.elixir.life.30minutes.c")
                add("com.zalmerio.communist.elixir.life.5hours.c")
                add("com.zalmerio.communist.elixir.life.48hours.c")
            }
        }
    }

    override fun modifiersProductIdentifiers(): List<String> {
        return object : ArrayList<String>() {
            init {
                add("com.zalmerio.communist.transport.5.nc")
                add("com.zalmerio.communist.transport.11.nc")
                add("com.zalmerio.communist.transport.16.nc")
                add("com.zalmerio.communist.accommodation.5.nc")
                add("com.zalmerio.communist.accommodation.11.nc")
                add("com.zalmerio.communist.accommodation.16.nc")
                // Casino comes before exchange here, the reverse of the order in
                // productIdsRelationships. The map has no order, so only this list decides their
                // order.
                add("com.zalmerio.communist.education.casino.nc")
                add("com.zalmerio.communist.education.exchange.nc")
            }
        }
    }

    /**
     * Unlike every other id in this class, chip ids use the game.zerotohero prefix rather than
     * com.zalmerio.communist.
     */
    override fun chipsProductIdentifiers(): List<String> {
        return object : ArrayList<String>() {
            init {
                add("game.zerotohero.product.casino.chips.1.c")
                add("game.zerotohero.product.casino.chips.2.c")
                add("game.zerotohero.product.casino.chips.3.c")
            }
        }
    }

    /**
     * Each section pairs a drawable with string resources. Only the job section uses the list form
     * with an extra key, and that key equals the name of its string resource.
     */
    override fun pack10Details(): PackDetails {
        return PackDetails(arrayListOf(
            PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_8, R.string.education_stat_modifier_9, R.string.education_stat_modifier_10)),
            PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_5_7), "job_stat_modifier_5_7"),
            PackDetailsSection(R.drawable.ic_clothes, R.string.clothes_stat_modifier_6),
            PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_4)
        ))
    }

    override fun pack11Details(): PackDetails {
        return PackDetails(arrayListOf(
            PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_12)),
            PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_6_3), "job_stat_modifier_6_3"),
            PackDetailsSection(R.drawable.ic_transport, R.string.transport_stat_modifier_10),
            PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_10),
            PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_9)
        ))
    }

    override fun pack12Details(): PackDetails {
        return PackDetails(arrayListOf(
            PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_13)),
            PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_6_6_5), "job_stat_modifier_6_6_5"),
            PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_12),
            PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_10),
            PackDetailsSection(R.drawable.ic_clothes, R.string.clothes_stat_modifier_7),
            PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_7)
        ))
    }

    /**
     * Unlike packs 10 to 12, this pack has no education section and opens with the job section.
     */
    override fun pack13Details(): PackDetails {
        return PackDetails(arrayListOf(
            PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_7_7), "job_stat_modifier_7_7"),
            PackDetailsSection(R.drawable.ic_transport, R.string.transport_stat_modifier_15),
            PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_15),
            PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_12),
            PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_9)
        ))
    }

    override fun career4Booster(context: Context): Runnable {
        // Each career booster passes boosterForLevels a job suffix and six more values. Calling
        // careerNBooster does not change anything by itself; the work happens only when the
        // returned Runnable runs.
        return Runnable { boosterForLevels(context, "2_5", 4, 2, 2, 2, 4, 3) }
    }

    override fun career9Booster(context: Context): Runnable {
        return Runnable { boosterForLevels(context, "4_6", 5, 5, 6, 3, 5, 7) }
    }

    override fun career10Booster(context: Context): Runnable {
        return Runnable { boosterForLevels(context, "5_7", 5, 6, 6, 4, 6, 10) }
    }

    override fun career11Booster(context: Context): Runnable {
        return Runnable { boosterForLevels(context, "6_3", 10, 10, 9, 4, 6, 12) }
    }

    override fun career12Booster(context: Context): Runnable {
        return Runnable { boosterForLevels(context, "6_6_5", 10, 12, 10, 7, 7, 13) }
    }

    override fun career13Booster(context: Context): Runnable {
        // This is the only booster that passes null as the last argument, where the others pass 3,
        // 7, 10, 12 and 13, so that parameter of boosterForLevels accepts null.
        return Runnable { boosterForLevels(context, "7_7", 15, 15, 12, 9, 7, null) }
    }

}
