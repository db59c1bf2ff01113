/*
 * Catalogues the in-app product identifiers the game sells, groups them by kind, and turns a
 * booster definition into either display data for a pack or a deferred action that raises the
 * player's stats. packsInfo is the one source of pack identifiers: getPack,
 * packsProductIdentifiers and allProductIdentifiers all read it, so overriding it changes all
 * three. packDetails resolves each modifier name to a string resource, while careerBooster parses
 * levels at once and leaves the work of boosterForLevels for later, against the shared engine's
 * session. The companion's instance picks a subclass from the app type on first access and keeps
 * it.
 */
package com.zalmerio.zero2hero.manager.inapp

import android.content.Context
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.GameData
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.boosters.Booster
import com.zalmerio.zero2hero.manager.AppConfigurator
import com.zalmerio.zero2hero.manager.PackDetails
import com.zalmerio.zero2hero.manager.PackDetailsSection
import com.zalmerio.zero2hero.manager.PackType
import com.zalmerio.zero2hero.util.ResourceHelper

/**
 * The catalogue methods are open so that the subclass chosen in HOLDER can replace them, and each
 * call builds a new collection, so a caller that changes a result does not affect later calls.
 */
open class ProductsProvider {

    /**
     * Linear search through a freshly built list; gives the first pack whose id matches exactly,
     * or null when none does, including for ids of money, elixir or other non-pack products.
     */
    fun getPack(productId: String): PacksInfo? = packsInfo().find { it.productId == productId }

    open fun packsProductIdentifiers(): List<String> = packsInfo().map { it.productId }

    /**
     * The order here is the order of the packs group in allProductIdentifiers; Starter is the only
     * entry whose second argument is false.
     */
    open fun packsInfo(): List<PacksInfo> = arrayListOf(
            PacksInfo("game.zerotohero.product.pack.starter.1.c", false, "Starter"),
            PacksInfo("game.zerotohero.product.pack.career.4.c", true, "Career 4"),
            PacksInfo("game.zerotohero.product.pack.career.9.c", true, "Career 9"),
            PacksInfo("game.zerotohero.product.pack.career.10.c", true, "Career 10"),
            PacksInfo("game.zerotohero.product.pack.career.11.c", true, "Career 11"),
            PacksInfo("game.zerotohero.product.pack.career.12.c", true, "Career 12"),
            PacksInfo("game.zerotohero.product.pack.career.13.c", true, "Career 13")
    )

    /**
     * Maps each of the eight modifier product ids to the name of a stat modifier; the anonymous
     * HashMap subclass fills itself in its init block and is handed out typed as a read-only Map.
     */
    open fun productIdsRelationships(): Map<String, String> = object : HashMap<String, String>() {
        init {
            put("game.zerotohero.product.transport.5.nc", "transport_stat_modifier_17")
            put("game.zerotohero.product.transport.11.nc", "transport_stat_modifier_18")
            put("game.zerotohero.product.transport.16.nc", "transport_stat_modifier_19")
            put("game.zerotohero.product.accommodation.5.nc", "accommodation_stat_modifier_17")
            put("game.zerotohero.product.accommodation.11.nc", "accommodation_stat_modifier_18")
            put("game.zerotohero.product.accommodation.16.nc", "accommodation_stat_modifier_19")
            put("game.zerotohero.product.education.exchange.nc", "education_stat_modifier_15")
            put("game.zerotohero.product.education.casino.nc", "education_stat_modifier_16")
        }
    }

    /**
     * Six money product ids, in the order they are listed; the list is an anonymous ArrayList
     * filled in its init block, like the lists below.
     */
    open fun moneyProductIdentifiers(): List<String> = object : ArrayList<String>() {
        init {
            add("game.zerotohero.product.money.10k.c")
            add("game.zerotohero.product.money.35k.c")
            add("game.zerotohero.product.money.90k.c")
            add("game.zerotohero.product.money.220k.c")
            add("game.zerotohero.product.money.1200k.c")
            add("game.zerotohero.product.money.3000k.c")
        }
    }

    open fun elixirProductIdentifiers(): List<String> = object : ArrayList<String>() {
        init {
            add("game.zerotohero.product.elixir.life.30minutes.c")
            add("game.zerotohero.product.elixir.life.5hours.c")
            add("game.zerotohero.product.elixir.life.48hours.c")
        }
    }

    /**
     * Holds the same eight ids that key productIdsRelationships, though with the two education ids
     * in the other order.
     */
    open fun modifiersProductIdentifiers(): List<String> = object : ArrayList<String>() {
        init {
            add("game.zerotohero.product.transport.5.nc")
            add("game.zerotohero.product.transport.11.nc")
            add("game.zerotohero.product.transport.16.nc")
            add("game.zerotohero.product.accommodation.5.nc")
            add("game.zerotohero.product.accommodation.11.nc")
            add("game.zerotohero.product.accommodation.16.nc")
            add("game.zerotohero.product.education.casino.nc")
            add("game.zerotohero.product.education.exchange.nc")
        }
    }

    open fun chipsProductIdentifiers(): List<String> = object : ArrayList<String>() {
        init {
            add("game.zerotohero.product.casino.chips.1.c")
            add("game.zerotohero.product.casino.chips.2.c")
            add("game.zerotohero.product.casino.chips.3.c")
        }
    }

    open fun salaryProductIdentifiers(): List<String> = object : ArrayList<String>() {
        init {
            add("game.zerotohero.product.salary.x2.30minutes.c")
            add("game.zerotohero.product.salary.x2.5hours.c")
            add("game.zerotohero.product.salary.x2.48hours.c")
            add("game.zerotohero.product.salary.x2.endless.c")
        }
    }

    /**
     * Each group comes from its own overridable method, so a subclass override shows up here too;
     * the outer order is money, salary, elixir, modifiers, packs, chips, which differs from the
     * order the methods are declared in.
     */
    open fun allProductIdentifiers(): List<List<String>> {
        val money = moneyProductIdentifiers()
        val elixir = elixirProductIdentifiers()
        val modifiers = modifiersProductIdentifiers()
        val chips = chipsProductIdentifiers()
        val salary = salaryProductIdentifiers()
        // Same ids as packsProductIdentifiers, built straight from packsInfo; toList makes a
        // second copy of the mapped list.
        val packs = packsInfo().map { it.productId }.toList()
        return object : ArrayList<List<String>>() {
            init {
                add(money)
                add(salary)
                add(elixir)
                add(modifiers)
                add(packs)
                add(chips)
            }
        }
    }

    /**
     * Returns null for the starter pack; for any other type it builds one section per infoDetails
     * entry, in the same order.
     */
    fun packDetails(context: Context, boosterModel: Booster): PackDetails? {
        return when (boosterModel.type) {
            PackType.STARTER_PACK -> null
            else -> {
                val details = arrayListOf<PackDetailsSection>()
                boosterModel.infoDetails.forEach {

                    val modifiers = arrayListOf<Int>()
                    // Each modifier name is looked up as a string resource by name, so the names
                    // in infoDetails must match string resource names.
                    it.modifiers.forEach { modifier ->
                        val resId = ResourceHelper.getStringId(context, modifier)
                        // Zero is never a valid Android resource id, so a name with no matching
                        // string is dropped without error; if every name misses, the section still
                        // appears with an empty list.
                        if (resId != 0) {
                            modifiers.add(resId)
                        }
                    }

                    // Only the job_stat section carries a raw modifier name as third argument, its
                    // first modifier or null if it has none; e.g. modifiers
                    // ["job_stat_modifier_4_6"] gives that string, while other stats get null.
                    details.add(PackDetailsSection(
                            GameData.getImageForStatWithIdentifier(it.stat),
                            modifiers,
                            if (it.stat == "job_stat") it.modifiers.firstOrNull() else null
                    ))
                }
                // This return exits packDetails from inside the when branch, so the when
                // expression itself never yields a value on this path.
                return PackDetails(details)
            }
        }
    }

    /**
     * A fixed set of sections for the Career 4 pack, built from drawable and string resources; as
     * in packDetails, only the job section carries a modifier name, and it matches the string
     * resource in that section.
     */
    protected open fun pack4Details(): PackDetails {
        return PackDetails(
                arrayListOf(
                        PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_2, R.string.education_stat_modifier_3)),
                        PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_2_5), "job_stat_modifier_2_5"),
                        PackDetailsSection(R.drawable.ic_transport, R.string.transport_stat_modifier_4),
                        PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_2),
                        PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_2),
                        PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_2)
                )
        )
    }

    protected open fun pack9Details(): PackDetails {
        return PackDetails(
                arrayListOf(
                        PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_4_6), "job_stat_modifier_4_6"),
                        PackDetailsSection(R.drawable.ic_transport, R.string.transport_stat_modifier_5),
                        PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_5),
                        PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_6),
                        PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_3)
                )
        )
    }

    protected open fun pack10Details(): PackDetails {
        return PackDetails(
                arrayListOf(
                        PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_8, R.string.education_stat_modifier_9, R.string.education_stat_modifier_10)),
                        PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_5_7), "job_stat_modifier_5_7"),
                        PackDetailsSection(R.drawable.ic_clothes, R.string.clothes_stat_modifier_6),
                        PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_4)
                )
        )
    }

    protected open fun pack11Details(): PackDetails {
        return PackDetails(
                arrayListOf(
                        PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_12)),
                        PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_6_3), "job_stat_modifier_6_3"),
                        PackDetailsSection(R.drawable.ic_transport, R.string.transport_stat_modifier_10),
                        PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_10),
                        PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_9)
                )
        )
    }

    protected open fun pack12Details(): PackDetails {
        return PackDetails(
                arrayListOf(
                        PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_13)),
                        PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_6_6_5), "job_stat_modifier_6_6_5"),
                        PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_12),
                        PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_10),
                        PackDetailsSection(R.drawable.ic_clothes, R.string.clothes_stat_modifier_7),
                        PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_7)
                )
        )
    }

    protected open fun pack13Details(): PackDetails {
        return PackDetails(
                arrayListOf(
                        PackDetailsSection(R.drawable.ic_education, arrayListOf(R.string.education_stat_modifier_14)),
                        PackDetailsSection(R.drawable.ic_job, arrayListOf(R.string.job_stat_modifier_7_7), "job_stat_modifier_7_7"),
                        PackDetailsSection(R.drawable.ic_transport, R.string.transport_stat_modifier_15),
                        PackDetailsSection(R.drawable.ic_accommodation, R.string.accommodation_stat_modifier_15),
                        PackDetailsSection(R.drawable.ic_food, R.string.food_stat_modifier_12),
                        PackDetailsSection(R.drawable.ic_marital, R.string.marital_stat_modifier_9)
                )
        )
    }

    /**
     * Nothing is applied here: the stats are read and parsed now, and the returned function needs
     * a Context to make a Runnable that does the work only when run; the starter pack gets null.
     */
    open fun careerBooster(booster: Booster): ((Context) -> Runnable)? {
        return when (booster.type) {
            PackType.STARTER_PACK -> null
            else -> {
                // A missing job_stat becomes the empty string, which makes boosterForLevels skip
                // the job gain; e.g. "4_6" later becomes job_stat_modifier_4_6.
                val job = booster.applicableStats["job_stat"] ?: ""
                // Missing or non-numeric values such as "5a" become null, and boosterForLevels
                // then leaves that stat out of the gains.
                val transport = booster.applicableStats["transport_stat"]?.toIntOrNull()
                val accommodation = booster.applicableStats["accommodation_stat"]?.toIntOrNull()
                val food = booster.applicableStats["food_stat"]?.toIntOrNull()
                val marital = booster.applicableStats["marital_stat"]?.toIntOrNull()
                val clothes = booster.applicableStats["clothes_stat"]?.toIntOrNull()
                val education = booster.applicableStats["education_stat"]?.toIntOrNull()

                ({ context: Context ->
                    Runnable {
                        // The parsed values are captured by the lambda, so a later change to
                        // booster.applicableStats does not change what this Runnable applies.
                        this.boosterForLevels(context, job, transport, accommodation, food, marital, clothes, education)
                    }
                })
            }
        }
    }

    /**
     * The arguments go in order job, transport, accommodation, food, marital, clothes, education;
     * here transport 4 grants transport_stat_modifier_1 through transport_stat_modifier_4.
     */
    protected open fun career4Booster(context: Context): Runnable {
        return Runnable {
            boosterForLevels(
                    context, "2_5", 4, 2, 2, 2, 4, 3
            )
        }
    }

    /**
     * Same shape as career4Booster with higher levels, e.g. education 7 grants
     * education_stat_modifier_1 through education_stat_modifier_7.
     */
    protected open fun career9Booster(context: Context): Runnable {
        return Runnable {
            boosterForLevels(
                    context, "4_6", 5, 5, 6, 3, 5, 7
            )
        }
    }

    protected open fun career10Booster(context: Context): Runnable {
        return Runnable {
            boosterForLevels(
                    context, "5_7", 5, 6, 6, 4, 6, 10
            )
        }
    }

    protected open fun career11Booster(context: Context): Runnable {
        return Runnable {
            boosterForLevels(
                    context, "6_3", 10, 10, 9, 4, 6, 12
            )
        }
    }

    protected open fun career12Booster(context: Context): Runnable {
        return Runnable {
            boosterForLevels(
                    context, "6_6_5", 10, 12, 10, 7, 7, 13
            )
        }
    }

    /**
     * Highest fixed levels among these boosters: transport and accommodation 15 each, and job
     * modifier 7_7.
     */
    protected open fun career13Booster(context: Context): Runnable {
        return Runnable {
            boosterForLevels(
                    context, "7_7", 15, 15, 12, 9, 7, 14
            )
        }
    }

    /**
     * Builds the identifiers base_1 .. base_level.
     */
    protected fun identifiers(base: String, level: Int) = (1..level).toList().map { "${base}_$it" }

    /**
     * Returns without doing anything when the shared engine has no session, so running a booster
     * before a session exists is a silent no-op.
     */
    protected fun boosterForLevels(context: Context, job: String, transport: Int?, accommodation: Int?, food: Int?, marital: Int?, clothes: Int?, education: Int?) {
        val session = LifeEngine.getSharedEngine(context).session ?: return
        // Stats given as null get no key at all, while a level of 0 or less gets an empty list,
        // because the range 1..level is then empty.
        val levels = hashMapOf<String, List<String>>()
        if (transport != null) {
            levels["transport_stat"] = identifiers("transport_stat_modifier", transport)
        }
        if (accommodation != null) {
            levels["accommodation_stat"] = identifiers("accommodation_stat_modifier", accommodation)
        }
        if (food != null) {
            levels["food_stat"] = identifiers("food_stat_modifier", food)
        }
        if (marital != null) {
            levels["marital_stat"] = identifiers("marital_stat_modifier", marital)
        }
        if (clothes != null) {
            levels["clothes_stat"] = identifiers("clothes_stat_modifier", clothes)
        }
        if (education != null) {
            levels["education_stat"] = identifiers("education_stat_modifier", education)
        }

        // All stat experience is applied before the job experience, and both come before the goal
        // checks, so those checks see the final levels.
        GameData.gainExperienceOf(context, levels, session)
        if (job.isNotEmpty()) {
            GameData.gainJobExperiencesTo(context, "job_stat_modifier_$job", session)
        }

        // Re-check the goals of every stat after the gains
        session.checkGoalsForStat(context, "job_stat", false)
        // The remaining stats are checked in a fixed order, each with false as its third argument,
        // whether or not that stat gained anything.
        session.checkGoalsForStat(context, "accommodation_stat", false)
        session.checkGoalsForStat(context, "food_stat", false)
        session.checkGoalsForStat(context, "marital_stat", false)
        session.checkGoalsForStat(context, "clothes_stat", false)
        session.checkGoalsForStat(context, "education_stat", false)
        session.checkGoalsForStat(context, "transport_stat", false)
        // Planned spend and the happiness descriptions are refreshed last, after every gain and
        // goal check has changed the session.
        session.character.updatePlannedSpend(context)
        session.updateHappinessMultiplierSubjectDescriptions(context)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, and HOLDER is only initialized on first
         * access, so the app type is read once and later calls always return that same object.
         */
        val instance: ProductsProvider by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE: ProductsProvider =
                when (AppConfigurator.currentAppType()) {
                    // These four app types share ExpandedProductsProvider and COMMUNIST gets its
                    // own subclass; any other type falls back to this base catalogue.
                    AppConfigurator.EAppType.GOLDY, AppConfigurator.EAppType.IDLE_DWARFS, AppConfigurator.EAppType.TRICKY_GOBLINS, AppConfigurator.EAppType.IDLE_GUY -> ExpandedProductsProvider()
                    AppConfigurator.EAppType.COMMUNIST -> CommunistProductsProvider()
                    else -> ProductsProvider()
                }
    }
}
