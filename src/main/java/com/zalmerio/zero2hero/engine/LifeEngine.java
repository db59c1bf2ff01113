package com.zalmerio.zero2hero.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.model.Goal;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.Time;
import com.zalmerio.zero2hero.engine.model.event.Event;
import com.zalmerio.zero2hero.engine.model.event.EventGroup;
import com.zalmerio.zero2hero.engine.model.modifier.GainerModifier;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.model.modifier.SidejobModifier;
import com.zalmerio.zero2hero.engine.model.multiplier.Multiplier;
import com.zalmerio.zero2hero.engine.session.Character;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.ActionEventCommonStatsManager;
import com.zalmerio.zero2hero.manager.BoosterPacksManager;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManager;
import com.zalmerio.zero2hero.manager.ads.AdsManager;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.manager.router.Warning;
import com.zalmerio.zero2hero.manager.router.WarningType;
import com.zalmerio.zero2hero.network.Api;
import com.zalmerio.zero2hero.network.ApiServiceFileCallback;
import com.zalmerio.zero2hero.network.ApiServiceJSONCallback;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.casino.CasinoManager;
import com.zalmerio.zero2hero.view.status.LifeState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the current life: the game clock (one game day per GameManager.changableDayLength on the
 * main looper), the day and month processing, and saving and loading lives, one JSON file each.
 */
public class LifeEngine {
    public static final String ACTION_CHANGE_DAY = "com.zalmerio.zero2hero.CHANGE_DAY";
    public static final String ACTION_CHANGE_MONTH = "com.zalmerio.zero2hero.CHANGE_MONTH";
    public static final String ACTION_UPDATE_STATUS = "com.zalmerio.zero2hero.ACTION_UPDATE_STATUS";

    private static final double AD_REWARD_MIN = 500;
    private static final int SIDEJOB_OFFERS_COUNT = 3;
    /**
     * Health or happiness below this level raises its warning.
     */
    private static final double LOW_STAT_VALUE = 30;
    /**
     * Stats a job can need, as ModifierExperience.notSatisfiedRequirements lists them.
     */
    private static final List<String> JOB_REQUIRED_STATS = Arrays.asList(
            "accommodation_stat", "clothes_stat", "marital_stat", "transport_stat", "food_stat");

    private static LifeEngine sharedEngine;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dayTick = this::onDayTick;
    private boolean running;

    private Session session;
    private final Map<String, List<Modifier>> statModifiers;
    private final Map<String, Modifier> defaultStatModifiers;
    private final List<Goal> goals;
    private final List<Multiplier> happinessMultipliers = new ArrayList<>();
    private final List<EventGroup> eventGroups;
    private final List<EventGroup> activeEventGroups = new ArrayList<>();
    private final CasinoManager casinoManager;
    private final ActionEventCommonStatsManager actionEventStats;
    private AdsManager adsManager;
    /**
     * The stats below LOW_STAT_VALUE whose warning has been raised; one leaves when it rises again.
     */
    private final Set<String> lowStatsWarned = new HashSet<>();

    public static synchronized LifeEngine getSharedEngine(Context context) {
        if (sharedEngine == null) {
            sharedEngine = new LifeEngine(context.getApplicationContext());
        }
        return sharedEngine;
    }

    /**
     * The engine once one is made, else null: the splash makes it only when the balance is in.
     */
    public static synchronized LifeEngine getSharedEngineIfMade() {
        return sharedEngine;
    }

    private LifeEngine(Context context) {
        this.context = context;
        statModifiers = GameData.getStatModifiers(context);
        defaultStatModifiers = GameData.getDefaultStatModifiers(context);
        List<Goal> loadedGoals = GameData.getGoals(context);
        goals = loadedGoals == null ? new ArrayList<>() : loadedGoals;
        happinessMultipliers.addAll(GameData.getHappinessMultipliers(context));
        happinessMultipliers.addAll(GameData.getHappinessSubjectMultipliers(context));
        List<EventGroup> loadedEvents = GameData.getStatEvents(context);
        eventGroups = loadedEvents == null ? new ArrayList<>() : loadedEvents;
        casinoManager = new CasinoManager(this);
        casinoManager.reset(context);
        actionEventStats = new ActionEventCommonStatsManager(context, this);
        ActionEventsManager actionEvents = ActionEventsManager.Companion.getInstance();
        actionEvents.setStatsIO(new WeakReference<>(actionEventStats));
        actionEvents.setCommonIO(new WeakReference<>(actionEventStats));
        actionEvents.configurate(context);
    }

    public Session getSession() {
        return session;
    }

    public CasinoManager getCasinoManager() {
        return casinoManager;
    }

    public AdsManager getAdsManager(Activity activity) {
        if (adsManager == null) {
            adsManager = new AdsManager(activity);
        }
        return adsManager;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public List<Multiplier> getHappinessMultipliers() {
        return happinessMultipliers;
    }

    // region Modifiers

    /**
     * A new list each call, in file order, so callers may sort it.
     */
    public List<Modifier> statModifiersWithIdentifier(String statIdentifier) {
        List<Modifier> modifiers = statModifiers.get(statIdentifier);
        return modifiers == null ? new ArrayList<>() : new ArrayList<>(modifiers);
    }

    /**
     * Looks in the stat's modifiers, then in its default one.
     */
    public Modifier getModifierWithIdentifier(String modifierIdentifier, String statIdentifier) {
        List<Modifier> modifiers = statModifiers.get(statIdentifier);
        if (modifiers != null) {
            for (Modifier modifier : modifiers) {
                if (modifier.getIdentifier().equals(modifierIdentifier)) return modifier;
            }
        }
        Modifier defaultModifier = defaultStatModifiers.get(statIdentifier);
        if (defaultModifier != null && defaultModifier.getIdentifier().equals(modifierIdentifier)) {
            return defaultModifier;
        }
        return null;
    }

    public Map<String, Modifier> getDefaultStatModifiers() {
        return defaultStatModifiers;
    }

    /**
     * The player applies a modifier: it starts its cooldown and the stat stops blinking.
     */
    public void applyStatModifier(Context context, Modifier modifier, boolean fromStore) {
        if (session == null) return;
        session.getCharacter().applyModifier(context, modifier, modifier.getStatIdentifier(), fromStore);
        session.registerModifierUse(modifier);
        session.getSettings().getActiveBlinkStats().remove(modifier.getStatIdentifier());
        session.getCharacter().updatePlannedSpend(context);
        updateStatEvents(context, modifier.getIdentifier());
        checkDeath(context);
    }

    /**
     * The events of every stat that holds a modifier are rolled each month.
     */
    public void updateStatEvents(Context context, String modifierIdentifier) {
        activeEventGroups.clear();
        if (session == null) return;
        for (EventGroup group : eventGroups) {
            Stat stat = session.getStat(group.getStatIdentifier());
            if (stat != null && (stat.getExperience() != null || stat.getExtraExperience() != null)) {
                activeEventGroups.add(group);
            }
        }
    }

    /**
     * The money a rewarded ad pays: a month's salary, at least AD_REWARD_MIN.
     */
    public double adRewardSum(Context context) {
        if (session == null) return AD_REWARD_MIN;
        return Math.max(AD_REWARD_MIN, session.getCharacter().income(context));
    }
    // endregion

    // region Clock

    public void pause() {
        running = false;
        handler.removeCallbacks(dayTick);
    }

    public void resume(Context context) {
        if (running || session == null || !session.alive()) return;
        running = true;
        handler.postDelayed(dayTick, GameManager.getSharedManager().changableDayLength);
    }

    public void onActivityPause() {
        pause();
    }

    public void onActivityResume(Context context) {
        resume(context);
    }

    private void onDayTick() {
        if (!running) return;
        handleNewDay();
        if (running) {
            handler.postDelayed(dayTick, GameManager.getSharedManager().changableDayLength);
        }
    }

    /**
     * One game day: the clock moves, birthdays, an action event whose conditions hold is picked
     * (if none waits), and the month's processing when a month begins.
     */
    public void handleNewDay() {
        if (session == null || !session.alive()) return;
        Time time = session.getTime();
        boolean monthBegins = time.daysCount() == 1;
        time.updateWithInterval(DateUtils.DAY_IN_MILLIS);

        Character character = session.getCharacter();
        if (time.currentDayAndMonth().equals(character.birthDayAndMonth())) {
            character.incrementAgeStat(context);
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CHANGE_DAY));
        ActionEventsManager.Companion.getInstance().mainModuleCheckForAvailableEvent();
        ActionEventsManager.Companion.getInstance().mainModuleDidHandleNewDay();

        if (monthBegins) {
            handleNewMonth();
        }
        checkDeath(context);
        checkLowStats();
    }

    /**
     * Health or happiness falling below LOW_STAT_VALUE raises its warning, once a fall.
     */
    private void checkLowStats() {
        if (!session.alive()) return;
        checkLowStat(Stat.HEALTH_STAT_IDENTIFIER, WarningType.WarningTypeHealth, R.string.character_stat_health_low);
        checkLowStat(Stat.HAPPINESS_STAT_IDENTIFIER, WarningType.WarningTypeHappiness, R.string.character_stat_happiness_low);
    }

    private void checkLowStat(String statIdentifier, WarningType type, int messageId) {
        if (session.getStat(statIdentifier).getValue(context) >= LOW_STAT_VALUE) {
            lowStatsWarned.remove(statIdentifier);
        } else if (lowStatsWarned.add(statIdentifier)) {
            Router.getSharedRouter().addWarning(new Warning(new Message(context, context.getString(messageId)), type));
        }
    }

    /**
     * A month is one modifier cycle: salary and costs, product effects, life running down, unpaid
     * stats, the job's requirements, random events, goals and side-job offers.
     */
    private void handleNewMonth() {
        for (Stat stat : new ArrayList<>(session.getCharacter().getStats())) {
            stat.handleModifiers(context);
        }
        session.getStat(Stat.LIFE_STAT_IDENTIFIER).updateValue(context, -1.0);

        decreaseUnpaidStat();
        checkJobRequirements();
        rollEvents();
        for (String statIdentifier : Arrays.asList(Stat.MONEY_STAT_IDENTIFIER, "casino_simulator", "exchange_simulator")) {
            session.checkGoalsForStat(context, statIdentifier, false);
        }
        if (session.getSettings().isNeedResetSidejobs()) {
            drawSidejobOffers();
            session.getSettings().setNeedResetSidejobs(false);
        }
        session.getCharacter().updatePlannedSpend(context);
        session.updateHappinessMultiplierSubjectDescriptions(context);
        session.getSettings().startMonth();
        BoosterPacksManager.getSharedManager(context).checkShowBooster(context);

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.sendBroadcast(new Intent(ACTION_CHANGE_MONTH));
        broadcasts.sendBroadcast(new Intent(ACTION_UPDATE_STATUS));
        ActionEventsManager.Companion.getInstance().mainModuleDidHandleNewMonth();
    }

    /**
     * The life's side-job offers are drawn anew.
     */
    public void drawSidejobOffers() {
        List<String> offers = new ArrayList<>();
        for (SidejobModifier sidejob : SidejobGenerator.Companion.getNextSidejobs(
                statModifiersWithIdentifier(Stat.SIDEJOB_STAT_IDENTIFIER), context, SIDEJOB_OFFERS_COUNT)) {
            offers.add(sidejob.getIdentifier());
        }
        session.getSettings().setActiveSideJobs(offers);
    }

    /**
     * Without money the first paid stat in GameData's order loses its modifier, one a month.
     */
    private void decreaseUnpaidStat() {
        if (session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context) >= 0) return;

        String decreased = Stat.MONEY_STAT_IDENTIFIER;
        for (String statIdentifier : GameData.getSortedStatIdentifiersToDecrease()) {
            Stat stat = session.getStat(statIdentifier);
            ModifierExperience experience = stat.getExperience() != null ? stat.getExperience() : stat.getExtraExperience();
            Modifier defaultModifier = defaultStatModifiers.get(statIdentifier);
            if (experience == null || (defaultModifier != null && defaultModifier.getIdentifier().equals(experience.getIdentifier()))) {
                continue;
            }
            stat.stopModification(context);
            session.getSettings().getActiveBlinkStats().add(statIdentifier);
            decreased = statIdentifier;
            break;
        }
        String text = String.format("%s %s", Stat.imageTagForIdentifier(decreased),
                ResourceHelper.getLocalizedString(context, GameData.getLocalizedKeyForDecreasedStatModifier(decreased)));
        session.addEventMessage(new Message(context, text, Message.MessageType.NEGATIVE));
    }

    /**
     * A job whose needs (home, clothes, partner, transport, food) are no longer met is lost.
     */
    private void checkJobRequirements() {
        Stat jobStat = session.getStat(Stat.JOB_STAT_IDENTIFIER);
        for (ModifierExperience experience : Arrays.asList(jobStat.getExtraExperience(), jobStat.getExperience())) {
            if (experience == null || !(experience.getModifier(context) instanceof GainerModifier)) continue;
            Modifier job = experience.getModifier(context);
            boolean satisfied = true;
            for (String statIdentifier : JOB_REQUIRED_STATS) {
                satisfied &= job.isStatSatisfied(context, statIdentifier);
            }
            if (satisfied) continue;

            String text = experience.notSatisfiedRequirements(context, context.getString(R.string.job_stat_end_format), false);
            jobStat.stopModification(context, experience.getIdentifier(), true);
            session.addEventMessage(new Message(context, String.format("<ic_job> %s", text), Message.MessageType.NEGATIVE));
            Map<HGAnalyticsEventsParameters, Object> params = new HashMap<>();
            params.put(HGAnalyticsEventsParameters.Id, experience.getIdentifier());
            AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.LossJob, params);
            session.getSettings().setNeedResetSidejobs(true);
        }
    }

    /**
     * Each event of an active group is rolled; a stopper that happens ends its group's rolls.
     */
    private void rollEvents() {
        for (EventGroup group : new ArrayList<>(activeEventGroups)) {
            if (group.getEvents() == null) continue;
            for (Event event : group.getEvents()) {
                if (event.getOnlineOnly() && !FormatHelper.isReachable(context)) continue;
                if (!event.isActive(context)) continue;
                session.getCharacter().applyEvent(context, event);
                session.addEventMessage(new Message(context, event));
                if (event.getStopper()) break;
            }
        }
    }

    /**
     * Health or happiness at 0 ends the life, and so does the end of its months (old age).
     */
    private void checkDeath(Context context) {
        if (session == null || !session.alive()) return;
        if (session.getStat(Stat.HEALTH_STAT_IDENTIFIER).getValue(context) <= 0) {
            session.endWithReason(context, LifeState.GAME_OVER_ILLNESS);
        } else if (session.getStat(Stat.HAPPINESS_STAT_IDENTIFIER).getValue(context) <= 0) {
            session.endWithReason(context, LifeState.GAME_OVER_UNHAPPINESS);
        } else if (session.getStat(Stat.LIFE_STAT_IDENTIFIER).getValue(context) <= 0) {
            session.endWithReason(context, LifeState.GAME_OVER_OLD_AGE);
        }
        if (!session.alive()) {
            saveSession(context);
        }
    }
    // endregion

    // region Sessions

    /**
     * A new life from the default stats and the player's starting parameters, born today minus
     * the starting age. Its defaults (such as the monthly loss of health) take their slots.
     */
    public Session startNewSession(Context context, String name) {
        unloadCurrentSession();
        List<Stat> stats = GameData.getDefaultStats(context);
        Calendar today = Calendar.getInstance();
        Calendar birth = (Calendar) today.clone();
        for (Stat stat : stats) {
            if (stat.getIdentifier().equals(Stat.AGE_STAT_IDENTIFIER)) {
                birth.add(Calendar.YEAR, -stat.getValueInt(context));
            }
        }
        Character character = new Character(context, name, stats, birth.getTimeInMillis());
        session = new Session(UUID.randomUUID().toString(), character, new Time(today.getTime()));
        GameData.modifySession(context, session);
        for (Modifier defaultModifier : defaultStatModifiers.values()) {
            Stat stat = session.getStat(defaultModifier.getStatIdentifier());
            if (stat != null && stat.getExperience() == null && stat.getExtraExperience() == null) {
                stat.addModifier(context, defaultModifier, false);
            }
        }
        // A new life starts with the casino balance's initial chips.
        if (casinoManager.getBalanceObject() != null && casinoManager.getBalanceObject().getChips() != null) {
            for (CharacterCasinoState.Nominal nominal : casinoManager.getBalanceObject().getChips().getInitial()) {
                character.getCasinoState().changeNominalWithCount(nominal.nominal, nominal.count);
            }
        }
        setSession(context, false);
        return session;
    }

    /**
     * Loads a saved life; false when its file can't be read.
     */
    public boolean loadSession(Context context, String identifier) {
        Session loaded = readSession(sessionFile(context, identifier));
        if (loaded == null) return false;
        unloadCurrentSession();
        session = loaded;
        session.getCharacter().actualizeStats(context);
        for (Stat stat : session.getCharacter().getStats()) {
            stat.restoreExperience(context);
        }
        setSession(context, true);
        return true;
    }

    private void setSession(Context context, boolean hasSave) {
        BoosterPacksManager.getSharedManager(context).prepare();
        updateStatEvents(context, null);
        session.updateHappinessMultiplierSubjectDescriptions(context);
        SharedPrefsHelper.setString(context, SharedPrefsHelper.LAST_SESSION, session.identifier);
        ActionEventsManager.Companion.getInstance().mainModuleDidSetNewSession(hasSave);
        saveSession(context);
    }

    public void unloadCurrentSession() {
        pause();
        session = null;
        activeEventGroups.clear();
        lowStatsWarned.clear();
    }

    public void saveSession(Context context) {
        if (session == null) return;
        File file = sessionFile(context, session.identifier);
        try {
            file.getParentFile().mkdirs();
            new ObjectMapper().writeValue(file, session);
        } catch (IOException e) {
            android.util.Log.e("LifeEngine", "Session not saved", e);
        }
    }

    /**
     * The saved lives, newest first.
     */
    public List<Session> savedSessions(Context context) {
        List<Session> sessions = new ArrayList<>();
        File[] files = sessionsDir(context).listFiles();
        if (files == null) return sessions;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            Session saved = readSession(file);
            if (saved != null) sessions.add(saved);
        }
        return sessions;
    }

    public void deleteSession(Context context, String identifier) {
        if (session != null && session.identifier.equals(identifier)) {
            unloadCurrentSession();
        }
        sessionFile(context, identifier).delete();
        if (identifier.equals(SharedPrefsHelper.getString(context, SharedPrefsHelper.LAST_SESSION))) {
            SharedPrefsHelper.removeKey(context, SharedPrefsHelper.LAST_SESSION);
        }
    }

    /**
     * After a social login: downloads the lives the server has and this device lacks, and uploads
     * the ones it lacks.
     */
    public void checkDownloadOrUploadRemoteSessions(Context context, Runnable onFinish) {
        Api.getInstance().getRemoteSessions(context, new ApiServiceJSONCallback() {
            @Override
            public void success(JSONObject response) {
                JSONObject reply = response.optJSONObject("response");
                JSONObject data = reply == null ? null : reply.optJSONObject("data");
                JSONArray remote = data == null ? new JSONArray() : data.optJSONArray("sessions");
                Set<String> remoteNames = new HashSet<>();
                final AtomicInteger pending = new AtomicInteger(1);
                for (int i = 0; remote != null && i < remote.length(); i++) {
                    JSONObject entry = remote.optJSONObject(i);
                    String name = entry.optString("file_name");
                    remoteNames.add(name);
                    File local = new File(sessionsDir(context), name);
                    if (!local.exists()) {
                        pending.incrementAndGet();
                        Api.getInstance().downloadSession(context, entry.optString("url"), local, new ApiServiceFileCallback() {
                            @Override
                            public void success(String path) {
                                if (pending.decrementAndGet() == 0) onFinish.run();
                            }

                            @Override
                            public void failed(Exception exception) {
                                if (pending.decrementAndGet() == 0) onFinish.run();
                            }
                        });
                    }
                }
                File[] files = sessionsDir(context).listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    if (!remoteNames.contains(files[i].getName())) {
                        Api.getInstance().uploadSession(context, files[i].getName(), files[i], () -> { });
                    }
                }
                if (pending.decrementAndGet() == 0) onFinish.run();
            }

            @Override
            public void failed(Exception error) {
                onFinish.run();
            }
        });
    }

    private static File sessionsDir(Context context) {
        return new File(context.getFilesDir(), "sessions");
    }

    private static File sessionFile(Context context, String identifier) {
        return new File(sessionsDir(context), identifier + ".json");
    }

    private static Session readSession(File file) {
        if (!file.exists()) return null;
        try {
            return new ObjectMapper().readValue(file, Session.class);
        } catch (IOException e) {
            return null;
        }
    }
    // endregion
}
