/*
 * Loads the game's balance data (default stats, stat modifiers, boosters, multipliers, events,
 * goals and the tutorial) and applies player parameters to a session. Most loaders first look for
 * a named JSON file in the balance directory from FileHelper. They fall back to a bundled raw
 * resource when that file is absent or reads as null, then map the JSON with Jackson and swallow
 * parse errors. getStatModifiers builds the per-stat modifier lists that loadSpecialModifiers,
 * gainJobExperiencesTo and gainExperienceOf consume. modifySession sets plain stat values, then
 * job experience, then the other experiences, then recomputes planned spend.
 */
package com.zalmerio.zero2hero.engine;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.model.Goal;
import com.zalmerio.zero2hero.engine.model.JsonSerializer;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.boosters.Booster;
import com.zalmerio.zero2hero.engine.model.event.EventGroup;
import com.zalmerio.zero2hero.engine.model.modifier.DisposableModifier;
import com.zalmerio.zero2hero.engine.model.modifier.GainerModifier;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.model.modifier.SidejobModifier;
import com.zalmerio.zero2hero.engine.model.modifier.StandardModifier;
import com.zalmerio.zero2hero.engine.model.multiplier.Multiplier;
import com.zalmerio.zero2hero.engine.model.multiplier.SubjectMultiplier;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.AppConfigurator;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialData;
import com.zalmerio.zero2hero.network.FileHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no fields; each call rereads and reparses its source, so every
 * result is a newly built object graph.
 */
public class GameData {

  /**
   * Builds the sidejob stat at value 0 from an inline JSON literal rather than a resource, and
   * returns null if Jackson cannot map it.
   */
  public static Stat defaultSidejobStat() {
    String json = "{\n" +
        "    \"identifier\" : \"sidejob_stat\",\n" +
        "    \"value\" : 0,\n" +
        "    \"title_key\" : \"sidejob_stat_modifier_0\"\n" +
        "  }";
    Stat sideStat = null;

    try {
      ObjectMapper mapper = new ObjectMapper();
      sideStat = mapper.readValue(json, new TypeReference<Stat>() {
      });
    } catch (IOException ignored) {
    }

    return sideStat;
  }

  /**
   * Reads only the bundled default_stats resource with no balance-directory override, and returns
   * null rather than an empty list when parsing fails.
   */
  public static List<Stat> getDefaultStats(Context context) {
    String json = JsonSerializer.parse(context, R.raw.default_stats);
    List<Stat> defaultStats = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      defaultStats = mapper.readValue(json,
          new TypeReference<ArrayList<Stat>>() {
          });
    } catch (IOException ignored) {
    }
    return defaultStats;
  }

  /**
   * Returns the default disposable modifiers keyed by their stat identifier. If two entries share
   * an identifier, the later one in the JSON replaces the earlier.
   */
  static Map<String, Modifier> getDefaultStatModifiers(Context context) {
    String json = null;

    // The balance directory overrides the bundled resource: if default_modifiers.json exists there
    // and reads as non-null, the raw resource is never parsed.
    final File balanceDirectory = FileHelper.Companion.balanceDir(context);
    final File appropriateFileFile = new File(balanceDirectory, "default_modifiers.json");
    if (appropriateFileFile.exists()) {
      json = FileHelper.Companion.readFile(appropriateFileFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.default_stat_modifiers);
    }

    List<DisposableModifier> defaultStatModifiers = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      defaultStatModifiers = mapper.readValue(json,
          new TypeReference<ArrayList<DisposableModifier>>() {
          });
    } catch (IOException ignored) {
    }
    // A parse failure yields the immutable empty map, so callers must not add to the result in
    // that case.
    if (defaultStatModifiers == null) return Collections.emptyMap();

    Map<String, Modifier> dict = new HashMap<>();
    for (DisposableModifier m : defaultStatModifiers) {
      dict.put(m.getStatIdentifier(), m);
    }
    return dict;
  }

  /**
   * Prepends seasonal modifiers to the lists already built by getStatModifiers, and does nothing
   * unless the game manager reports the Christmas event enabled.
   */
  private static void loadSpecialModifiers(Context context, Map<String, List<Modifier>> statModifiersForStatName) {
    final boolean christmasEventEnabled = GameManager.getSharedManager().isChristmasEventEnabled();
    if (!christmasEventEnabled) return;

    // Must stay in step with the same tables in getStatModifiers, because the stat identifiers
    // here are used to find the lists built there.
    final Map<String, String> statNamesForJsonFileNamesDict = new HashMap<String, String>() {{
      put("happiness_stat_modifiers", "happiness_stat");
      put("health_stat_modifiers", "health_stat");
      put("accommodation_stat_modifiers", "accommodation_stat");
      put("clothes_stat_modifiers", "clothes_stat");
      put("food_stat_modifiers", "food_stat");
      put("job_stat_modifiers", "job_stat");
      put("transport_stat_modifiers", "transport_stat");
      put("education_stat_modifiers", "education_stat");
      put("marital_stat_modifiers", "marital_stat");
      put("sidejob_stat_modifiers", "sidejob_stat");
    }};

    final Map<String, Class> jsonClassesDict = new HashMap<String, Class>() {{
      put("happiness_stat_modifiers", DisposableModifier.class);
      put("health_stat_modifiers", DisposableModifier.class);
      put("accommodation_stat_modifiers", StandardModifier.class);
      put("clothes_stat_modifiers", StandardModifier.class);
      put("food_stat_modifiers", StandardModifier.class);
      put("job_stat_modifiers", GainerModifier.class);
      put("transport_stat_modifiers", StandardModifier.class);
      put("education_stat_modifiers", StandardModifier.class);
      put("marital_stat_modifiers", StandardModifier.class);
      put("sidejob_stat_modifiers", SidejobModifier.class);
    }};

    final File balanceDirectory = FileHelper.Companion.balanceDir(context);

    final Set<String> statNames = statNamesForJsonFileNamesDict.keySet(); // e.g. "marital_stat_modifiers"

    for (String statName : statNames) {
      // Each seasonal source is named christmas_ plus the regular key, tried first as a .json file
      // in the balance directory and then as a raw resource.
      String path = "christmas_" + statName;

      String json = null;
      final File appropriateFileFile = new File(balanceDirectory, path + ".json");
      if (appropriateFileFile.exists()) {
        json = FileHelper.Companion.readFile(appropriateFileFile);
      }

      if (json == null) {
        try {
          // A resource that cannot be resolved or parsed throws here, and that key is skipped
          // without affecting the others.
          final int rawResourceName = ResourceHelper.getRawResource(context, path);
          json = JsonSerializer.parse(context, rawResourceName);
        } catch (Exception ignored) {
          continue;
        }
      }

      if (json == null) continue;

      // The element class decides which Modifier subtype Jackson builds for the list; for example,
      // job files become GainerModifier.
      Class c = jsonClassesDict.get(statName);
      List<Modifier> statModifiers = null;

      try {
        ObjectMapper mapper = new ObjectMapper();
        statModifiers = mapper.readValue(json,
            mapper.getTypeFactory().constructCollectionType(ArrayList.class, c));
      } catch (IOException ignored) {
      }

      if (statModifiers != null) {
        final String statIdentifier = statNamesForJsonFileNamesDict.get(statName); // e.g. "marital_stat"
        final List<Modifier> currentStatModifiers = statModifiersForStatName.get(statIdentifier);
        // Stats whose regular list failed to parse hold null and get no seasonal entries.
        if (currentStatModifiers == null) continue;

        // Walking backwards while inserting at index 0 keeps the seasonal order at the front: for
        // seasonal [A, B] and an existing [X], B gives [B, X], then A gives [A, B, X]. Each
        // inserted modifier is flagged showFirst.
        for (int i = statModifiers.size() - 1; i >= 0; i--) {
          Modifier smodifier = statModifiers.get(i);
          smodifier.showFirst = true;
          currentStatModifiers.add(0, smodifier);
        }
      }
    }
  }

  /**
   * Получает модификаторы из json-файлов, названия которых являются ключами {@code statNamesForJsonFileNamesDict}
   *
   * @return Возвращает объект {@code Identifier: ArrayList(modifier)}
   */
  public static Map<String, List<Modifier>> getStatModifiers(Context context) {
    // Each key is both a balance file name (key plus .json) and a raw resource name; the value is
    // the stat identifier used as the result's key.
    final Map<String, String> statNamesForJsonFileNamesDict = new HashMap<String, String>() {{
      put("happiness_stat_modifiers", "happiness_stat");
      put("health_stat_modifiers", "health_stat");
      put("accommodation_stat_modifiers", "accommodation_stat");
      put("clothes_stat_modifiers", "clothes_stat");
      put("food_stat_modifiers", "food_stat");
      put("job_stat_modifiers", "job_stat");
      put("transport_stat_modifiers", "transport_stat");
      put("education_stat_modifiers", "education_stat");
      put("marital_stat_modifiers", "marital_stat");
      put("sidejob_stat_modifiers", "sidejob_stat");
    }};

    final Map<String, Class> jsonClassesDict = new HashMap<String, Class>() {{
      put("happiness_stat_modifiers", DisposableModifier.class);
      put("health_stat_modifiers", DisposableModifier.class);
      put("accommodation_stat_modifiers", StandardModifier.class);
      put("clothes_stat_modifiers", StandardModifier.class);
      put("food_stat_modifiers", StandardModifier.class);
      put("job_stat_modifiers", GainerModifier.class);
      put("transport_stat_modifiers", StandardModifier.class);
      put("education_stat_modifiers", StandardModifier.class);
      put("marital_stat_modifiers", StandardModifier.class);
      put("sidejob_stat_modifiers", SidejobModifier.class);
    }};

    final Map<String, List<Modifier>> statModifiers = new HashMap<>();

    final File balanceDirectory = FileHelper.Companion.balanceDir(context);
    // HashMap key order is unspecified, so the order in which files are read carries no meaning.
    for (String statName : statNamesForJsonFileNamesDict.keySet()) { // e.g. "marital_stat_modifiers"
      String json = null;

      final File appropriateFileFile = new File(balanceDirectory, statName + ".json");
      if (appropriateFileFile.exists()) {
        json = FileHelper.Companion.readFile(appropriateFileFile);
      }

      if (json == null) {
        json = JsonSerializer.parse(context, ResourceHelper.getRawResource(context, statName));
      }

      Class c = jsonClassesDict.get(statName);

      List<Modifier> modifiers = null;
      try {
        ObjectMapper mapper = new ObjectMapper();
        modifiers = mapper.readValue(
            json,
            mapper.getTypeFactory().constructCollectionType(ArrayList.class, c)
        );
      } catch (IOException ignored) {
      }

      // A parse failure stores null under the stat identifier instead of omitting it, so a caller
      // that finds a key may still receive a null list.
      statModifiers.put(statNamesForJsonFileNamesDict.get(statName), modifiers);
    }

    // Runs last so that seasonal modifiers land in front of the regular ones just parsed.
    loadSpecialModifiers(context, statModifiers);

    return statModifiers;
  }

  /**
   * Формирует массив бустеров из файла boosters.json
   *
   * @return массив бустеров
   */
  public static List<Booster> getBoosters(Context context) {
    String json = null;

    final File balanceDirectory = FileHelper.Companion.balanceDir(context);
    final File appropriateFileFile = new File(balanceDirectory, "boosters.json");
    if (appropriateFileFile.exists()) {
      json = FileHelper.Companion.readFile(appropriateFileFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.boosters);
    }

    List<Booster> boosters = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      boosters = mapper.readValue(
          json,
          new TypeReference<ArrayList<Booster>>() {
          }
      );
    } catch (IOException ignored) {
    }
    // Falls back to the immutable empty list on a parse failure, so callers get a list either way.
    if (boosters == null) return Collections.emptyList();
    return boosters;
  }

  /**
   * Uses the same override-then-resource pattern for value_multipliers.json; unparseable JSON
   * gives the immutable empty list.
   */
  static List<Multiplier> getHappinessMultipliers(Context context) {
    String json = null;

    final File balanceDirectory = FileHelper.Companion.balanceDir(context);
    final File appropriateFileFile = new File(balanceDirectory, "value_multipliers.json");
    if (appropriateFileFile.exists()) {
      json = FileHelper.Companion.readFile(appropriateFileFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.value_multipliers);
    }

    List<Multiplier> happinessMultipliers = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      happinessMultipliers = mapper.readValue(
          json,
          new TypeReference<ArrayList<Multiplier>>() {
          }
      );
    } catch (IOException ignored) {
    }
    if (happinessMultipliers == null) return Collections.emptyList();
    return happinessMultipliers;
  }

  /**
   * Unlike the other loaders, this one logs the Jackson message under the PARSER tag before
   * returning the empty list.
   */
  static List<SubjectMultiplier> getHappinessSubjectMultipliers(Context context) {
    String json = null;

    final File balanceDirectory = FileHelper.Companion.balanceDir(context);
    final File appropriateFileFile = new File(balanceDirectory, "subject_multipliers.json");
    if (appropriateFileFile.exists()) {
      json = FileHelper.Companion.readFile(appropriateFileFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.subject_multipliers);
    }

    List<SubjectMultiplier> happinessMultipliers = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      happinessMultipliers = mapper.readValue(
          json,
          new TypeReference<ArrayList<SubjectMultiplier>>() {
          }
      );
    } catch (IOException e) {
      Log.e("PARSER", e.getMessage());
    }
    if (happinessMultipliers == null) return Collections.emptyList();
    return happinessMultipliers;
  }

  /**
   * Returns null, not an empty list, when the events JSON cannot be mapped, so callers must check
   * for it.
   */
  static List<EventGroup> getStatEvents(Context context) {
    String json = null;

    File eventsFile = new File(FileHelper.Companion.balanceDir(context), "events.json");
    if (eventsFile.exists()) {
      json = FileHelper.Companion.readFile(eventsFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.events);
    }

    List<EventGroup> eventGroups = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      eventGroups = mapper.readValue(json, new TypeReference<ArrayList<EventGroup>>() {
      });
    } catch (IOException ignored) {
    }

    return eventGroups;
  }

  /**
   * Resolves tutorial JSON in priority order: the saved tutorial at tutorialPath unless a new game
   * is starting, then tutorial_rev_2.json in the balance directory, then the bundled resource.
   * Starting a game deletes the saved copy so progress restarts from the template.
   */
  public static TutorialData getTutorialData(Context context, boolean isLoadFromStartGame) {
    TutorialData tutorialData;
    String json;
    final File tutorialPath = FileHelper.Companion.tutorialPath(context);
    final boolean tutorialExists = tutorialPath.exists();
    if (tutorialExists) {
      if (isLoadFromStartGame) {
        try {
          tutorialPath.delete();
        } catch (Exception ignored) {
        }
        json = null;
      } else {
        json = FileHelper.Companion.readFile(tutorialPath);
      }
    } else {
      json = null;
    }
    if (json == null) {
      File newTutorialFIle = new File(FileHelper.Companion.balanceDir(context), "tutorial_rev_2.json");
      if (newTutorialFIle.exists()) {
        json = FileHelper.Companion.readFile(newTutorialFIle);
      }
    }
    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.tutorial_rev_2);
    }

    // Saved tutorial was missing or has just been deleted
    if (!tutorialExists || isLoadFromStartGame) {
      // Writes the chosen template back so later non-start loads read the saved copy. If a saved
      // file existed but read as null, the fallback JSON is used but not written.
      FileHelper.Companion.saveFile(json, tutorialPath);
    }

    try {
      ObjectMapper mapper = new ObjectMapper();
      tutorialData = mapper.readValue(json, new TypeReference<TutorialData>() {
      });
    } catch (IOException c) {
      // A mapping failure is reported to the caller only as a null result.
      tutorialData = null;
    }
    return tutorialData;
  }

  /**
   * Returns null on a parse failure, as getStatEvents does.
   */
  public static List<Goal> getGoals(Context context) {
    String json = null;

    File goalsFile = new File(FileHelper.Companion.balanceDir(context), "goals_actual.json");
    if (goalsFile.exists()) {
      json = FileHelper.Companion.readFile(goalsFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.goals_actual);
    }

    List<Goal> goals = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      goals = mapper.readValue(json, new TypeReference<ArrayList<Goal>>() {
      });
    } catch (IOException ignored) {
    }

    return goals;
  }

  // region Keys
  public static List<String> getSortedStatIdentifiers() {
    // Fixed display order of the main stats; a new list is built on each call, so callers can
    // change it freely.
    return new ArrayList<String>() {
      {
        add("life_stat");
        add("happiness_stat");
        add("health_stat");
        add("job_stat");
        add("food_stat");
        add("clothes_stat");
        add("accommodation_stat");
        add("marital_stat");
        add("transport_stat");
        add("education_stat");
      }
    };
  }

  /**
   * Создаёт массив с названиями стат, которые могут уменьшаться
   */
  public static List<String> getSortedStatIdentifiersToDecrease() {
    // getParamsMap reads only these six stats from the player parameters, in this order.
    return new ArrayList<String>() {
      {
        add("education_stat");
        add("transport_stat");
        add("marital_stat");
        add("accommodation_stat");
        add("clothes_stat");
        add("food_stat");
      }
    };
  }

  public static List<String> getJobModifierTitles(Context context) {
    // The IDLE_GUY build looks up eleven titles by resource name through ResourceHelper; every
    // other build uses seven compiled string ids.
    if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.IDLE_GUY) {
      return new ArrayList<String>() {
        {
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_1"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_2"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_3"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_4"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_5"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_6"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_7"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_8"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_9"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_10"));
          add(ResourceHelper.getLocalizedString(context, "job_stat_modifier_title_11"));
        }
      };
    } else {
      return new ArrayList<String>() {
        {
          add(context.getString(R.string.job_stat_modifier_title_1));
          add(context.getString(R.string.job_stat_modifier_title_2));
          add(context.getString(R.string.job_stat_modifier_title_3));
          add(context.getString(R.string.job_stat_modifier_title_4));
          add(context.getString(R.string.job_stat_modifier_title_5));
          add(context.getString(R.string.job_stat_modifier_title_6));
          add(context.getString(R.string.job_stat_modifier_title_7));
        }
      };
    }
  }
  // endregion

  // region Images
  public static int getImageForStatWithIdentifier(String identifier) {
    // Unknown identifiers fall back to the happiness icon, so some drawable id is returned for any
    // input.
    HashMap<String, Integer> nameTable = new HashMap<String, Integer>() {{
      put("age_stat", R.drawable.ic_age);
      put("marital_stat", R.drawable.ic_marital);
      put("education_stat", R.drawable.ic_education);
      put("transport_stat", R.drawable.ic_transport);
      put("food_stat", R.drawable.ic_food);
      put("accommodation_stat", R.drawable.ic_accommodation);
      put("clothes_stat", R.drawable.ic_clothes);
      put("happiness_stat", R.drawable.ic_happiness);
      put("health_stat", R.drawable.ic_health);
      put("life_stat", R.drawable.ic_life);
      put("money_stat", R.drawable.ic_coins);
      put("job_stat", R.drawable.ic_job);
      put("sidejob_stat", R.drawable.ic_sidejob);
    }};
    return nameTable.containsKey(identifier) ? nameTable.get(identifier) : R.drawable.ic_happiness;
  }

  /**
   * Mirrors the table above as resource names, but returns null for an unknown identifier instead
   * of a default.
   */
  public static String getImageNameForStatWithIdentifier(String identifier) {
    HashMap<String, String> nameTable = new HashMap<String, String>() {{
      put("age_stat", "ic_age");
      put("marital_stat", "ic_marital");
      put("education_stat", "ic_education");
      put("transport_stat", "ic_transport");
      put("food_stat", "ic_food");
      put("accommodation_stat", "ic_accommodation");
      put("clothes_stat", "ic_clothes");
      put("happiness_stat", "ic_happiness");
      put("health_stat", "ic_health");
      put("life_stat", "ic_life");
      put("money_stat", "ic_coins");
      put("job_stat", "ic_job");
      put("sidejob_stat", "ic_sidejob");
    }};

    return nameTable.get(identifier);
  }
  // endregion

  static String getLocalizedKeyForDecreasedStatModifier(String identifier) {
    // Returns null for stats that have no deprivation key, such as happiness_stat or health_stat.
    HashMap<String, String> table = new HashMap<String, String>() {{
      put("marital_stat", "character_stat_marital_deprivation");
      put("education_stat", "character_stat_education_deprivation");
      put("transport_stat", "character_stat_transport_deprivation");
      put("food_stat", "character_stat_food_deprivation");
      put("accommodation_stat", "character_stat_accommodation_deprivation");
      put("clothes_stat", "character_stat_clothes_deprivation");
      put("money_stat", "character_stat_money_zero");
    }};

    return table.get(identifier);
  }

  // region Experiences
  public static void gainJobExperiencesTo(Context context, String jobIdentifier, Session session) {
    // Получаем все модификаторы для работ и сортируем их по возрастанию их значения
    List<Modifier> jobModifiers = getStatModifiers(context).get("job_stat");

    // Job modifiers are reloaded from file on every call. A failed parse leaves nothing to assign,
    // and the sidejob reset below is then skipped too.
    if (jobModifiers == null) return;

    // Sorting in place works on the freshly built list; ascending value order means every job
    // below the target is visited before it.
    Collections.sort(jobModifiers, (o1, o2) -> Double.compare(o1.getValue(context), o2.getValue(context)));

    Stat jobStat = session.getStat("job_stat");

    List<ModifierExperience> newExperiences = new ArrayList<>();

    // Buckets whole-valued jobs by getValueInt so that a fractional target job can find a root job
    // with the same integer result.
    Map<Integer, List<ModifierExperience>> integerModifierExperienceDict = new HashMap<>();
    for (Modifier m : jobModifiers) {
      ModifierExperience eS = new ModifierExperience(m, context);
      newExperiences.add(eS);

      String jobModifierIdentifier = m.getIdentifier();

      // Jobs other than the target get cycle 5 and, if whole-valued, go into their bucket before
      // the loop moves on.
      if (!jobModifierIdentifier.equals(jobIdentifier)) {
        eS.setCurrentCycle(5);
        if (FormatHelper.hasFractionalPart(m.getValue(context))) continue;
        List<ModifierExperience> array = integerModifierExperienceDict.get(m.getValueInt(context));
        if (array == null) {
          array = new ArrayList<>();
          integerModifierExperienceDict.put(m.getValueInt(context), array);
        }
        array.add(eS);
        continue;
      }

      // A fractional target becomes extra experience. With sorted values 1, 2, 2.5 and the target
      // at 2.5, the jobs at 1 and 2 are already bucketed. If the stat's integer value differs from
      // the target's, the last job in the bucket matching the target's getValueInt becomes the
      // main experience.
      if (FormatHelper.hasFractionalPart(m.getValue(context))) {
        jobStat.setExtraExperience(context, eS);

        if (jobStat.getValueInt(context) != m.getValueInt(context)) {
          List<ModifierExperience> rootExperiences = integerModifierExperienceDict.get(m.getValueInt(context));
          if (rootExperiences != null && rootExperiences.size() > 0) {
            jobStat.setExperience(context, rootExperiences.get(rootExperiences.size() - 1));
          }
        }
      } else {
        jobStat.setExtraExperience(context, null);
        jobStat.setExperience(context, eS);
      }

      // The list holds only the jobs up to and including the target because the loop breaks here;
      // if no identifier matches, the stat is left unchanged.
      jobStat.setModifierExperiencesList(newExperiences);
      jobStat.setValue(context, m.getValue(context));
      break;
    }

    // Runs whether or not a match was found, flagging sidejobs for reset and telling local
    // listeners to reload them.
    session.getSettings().setNeedResetSidejobs(true);
    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("lbn_need_reload_sidjob"));
  }

  public static void gainExperienceOf(Context context, Map<String, List<String>> identifiers, Session session) {
    // For each stat key, marks the listed modifiers as fully gained at cycle 100 and merges them
    // into the stat's experience list. It then re-sorts the list and picks the stat's experience
    // and value.
    Map<String, List<Modifier>> allModifiers = getStatModifiers(context);

    for (String key : identifiers.keySet()) {
      List<String> identifiersForKey = identifiers.get(key);
      List<Modifier> modifiers = allModifiers.get(key);

      List<ModifierExperience> newExperiences = new ArrayList<>();

      Stat stat = session.getStat(key);

      // Запоминаем наибольший опыт, полученный до изменений
      ModifierExperience currentExperience = stat.highestModifierExperience(context);

      // Reuses the stat's own list instance when present, so the additions below change that list
      // directly before it is set again.
      if (stat.getModifierExperiencesList() != null) {
        newExperiences = stat.getModifierExperiencesList();
      }

      for (Modifier m : modifiers) {
        if (identifiersForKey != null && identifiersForKey.contains(m.getIdentifier())) {

          // Проверяем, есть ли такой эскпириенс среди полученных опытов
          ModifierExperience currentModifierExperience = null;
          for (ModifierExperience me : newExperiences) {
            if (me.getIdentifier().equals(m.getIdentifier())) {
              currentModifierExperience = me;
              break;
            }
          }

          if (currentModifierExperience != null) { // Если опыт на текущем модификаторе уже получен, то заполняем его полностью
            currentModifierExperience.setCurrentCycle(100);
          } else { // Если такого опыта ещё нет, то создаём его и сразу заполняем его полностью
            ModifierExperience eS = new ModifierExperience(m, context);
            eS.setCurrentCycle(100);
            newExperiences.add(eS);
          }
        }
      }

      // Sorts ascending by value; on ties, non-donate sorts before donate, so the last element is
      // the highest value, with a donate entry winning a tie.
      Collections.sort(newExperiences, (o1, o2) -> {
        int v = Double.compare(o1.getValue(context), o2.getValue(context));
        if (v == 0) {
          v = Boolean.compare(o1.getModifier(context).getDonate(), o2.getModifier(context).getDonate());
        }

        return v;
      });
      stat.setModifierExperiencesList(newExperiences);

      // Education drops its main or extra experience once that entry is completed at cycle 100,
      // then takes its value from the highest experience.
      if (key.equals("education_stat")) {
        // Проверка на обычное образование
        ModifierExperience e = stat.getExperience();
        if (e != null) {
          ModifierExperience existsExperience = stat.getModifierExperience(e.getIdentifier());
          if (existsExperience != null && existsExperience.getCurrentCycle() >= 100) {
            stat.setExperience(context, null);
          }
        }

        // Проверка на дополнительное образование
        e = stat.getExtraExperience();
        if (e != null) {
          ModifierExperience existsExperience = stat.getModifierExperience(e.getIdentifier());
          if (existsExperience != null && existsExperience.getCurrentCycle() >= 100) {
            stat.setExtraExperience(context, null);
          }
        }

        stat.setValue(context, stat.highestModifierExperience(context).getValue(context));
      } else {
        // Other stats move to the top entry only if its getValueInt exceeds that of the highest
        // experience held before this call. For example, a previous highest of 3 and a new top of
        // 3 keeps the previous one.
        if (newExperiences.size() > 0) {
          ModifierExperience eS = newExperiences.get(newExperiences.size() - 1);
          if (eS != null) {
            if (currentExperience != null && eS.getValueInt(context) <= currentExperience.getValueInt(context)) {
              stat.setExperience(context, currentExperience);
              stat.setValue(context, currentExperience.getValue(context));
            } else {
              stat.setExperience(context, eS);
              stat.setValue(context, eS.getValue(context));
            }
          }
        }
      }
    }
  }

  /**
   * Parses with Gson to pick out the six decreasing stat keys, then re-serializes each value for
   * Jackson as a string list. Absent keys and values that do not map to a string list are left out
   * of the result.
   */
  private static Map<String, List<String>> getParamsMap(String json) {
    JsonObject obj = (JsonObject) new JsonParser().parse(json);
    List<String> allFieldsInOrder = getSortedStatIdentifiersToDecrease();
    Map<String, List<String>> result = new HashMap<>();
    for (String key : allFieldsInOrder) {
      JsonElement elem = obj.get(key);
      if (elem == null) continue;
      try {
        ObjectMapper mapper = new ObjectMapper();
        List<String> ids = mapper.readValue(elem.toString(), new TypeReference<ArrayList<String>>() {
        });
        result.put(key, ids);
      } catch (IOException ignored) {
      }
    }
    return result;
  }

  /**
   * Seeds a session from player_params.json in the balance directory or from the bundled
   * test_player resource; malformed JSON returns before any change.
   */
  static void modifySession(Context context, Session session) {
    // Импортируем данные из json
    String json = null;

    File eventsFile = new File(FileHelper.Companion.balanceDir(context), "player_params.json");
    if (eventsFile.exists()) {
      json = FileHelper.Companion.readFile(eventsFile);
    }

    if (json == null) {
      json = JsonSerializer.parse(context, R.raw.test_player);
    }

    JSONObject obj = null;
    try {
      obj = new JSONObject(json);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }

    // Импортируем все стейты из json
    List<String> identifiers = new ArrayList<String>() {{
      add("money_stat");
      add("age_stat");
      add("happiness_stat");
      add("health_stat");
      add("life_stat");
    }};

    for (String name : identifiers) {
      Double value = null;
      try {
        // The age stat is read from the JSON key age and goes to the character's age offset
        // instead of a stat.
        String jsonName = name.equals("age_stat") ? "age" : name;
        Object rawValue = obj.get(jsonName);
        // Accepts integers, doubles, other numbers or numeric strings, and a missing key skips
        // only that stat. For example, "age": 30 sets an age offset of 30, and "money_stat":
        // "12.5" sets money to 12.5.
        if (rawValue instanceof Integer) {
          value = Double.valueOf((int) rawValue);
        } else if (rawValue instanceof Double) {
          value = (Double) rawValue;
        } else if (rawValue instanceof Number) {
          value = ((Number) rawValue).doubleValue();
        } else {
          value = Double.parseDouble((String) rawValue);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        continue;
      }

      if (value != null && name.equalsIgnoreCase("age_stat")) {
        session.getCharacter().setAgeOffset((int) (double) value);
        continue;
      }
      Stat stat = session.getStat(name);
      stat.setValue(context, (double) value);
    }

    // Присваиваем опыт и значение работы
    try {
      // Job experience is applied before the others, and a missing job_stat key skips only this
      // step.
      gainJobExperiencesTo(context, obj.getString("job_stat"), session);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Присваиваем остальные опыты из json
    gainExperienceOf(context, getParamsMap(json), session);
    // Runs last so that planned spend reflects the stat values and experiences just assigned.
    session.getCharacter().updatePlannedSpend(context);
  }
  // endregion
}
