/*
 * Models an event-log message that is stored as JSON and rendered as styled text. The constructors
 * take the timestamp from the current session's game time, or from the wall clock when there is no
 * session. They fill in the text, plus optional money, positive and negative parts, from events,
 * multipliers or stat change maps. All attributedString overloads end in the static version, which
 * prefixes an icon by type and converts the text into a SpannableStringBuilder. It then colours
 * the money part, appends the coloured stat parts and rewrites the bracket colour markup.
 */
package com.zalmerio.zero2hero.engine.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.event.Event;
import com.zalmerio.zero2hero.engine.model.multiplier.Multiplier;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.ActionEventCommonStatsManager;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.casino.CasinoManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Message {

    /**
     * Stored by ordinal in the type field and read back with values()[type], so reordering or
     * inserting constants changes the meaning of saved messages.
     */
    public enum MessageType {
        NONE, POSITIVE, NEGATIVE, NEUTRAL, NEW_JOB
    }

    @JsonProperty("timestamp")
    private Long timestamp;

    @JsonProperty("text")
    private String text;

    /**
     * Holds the ordinal of a MessageType rather than the enum itself.
     */
    @JsonProperty("type")
    private int type;

    @JsonProperty("priority")
    private int priority = 0;

    /**
     * Extra segments appended after the main text when rendered: positive ones in green, negative
     * ones in white.
     */
    @JsonProperty("positiveParts")
    private ArrayList<String> positiveParts;

    /**
     * Formatted amount that is coloured green in the rendered text when it contains a plus sign.
     */
    @JsonProperty("moneyPart")
    private String moneyPart;

    @JsonProperty("negativeParts")
    private ArrayList<String> negativeParts;

    @JsonProperty("notificationBarOnly")
    private boolean notificationBarOnly;

    /**
     * Defaults to 15 unless setDuration changes it.
     */
    @JsonProperty("duration")
    private Long duration = 15L;

    /**
     * Used when reading saved messages; fields keep their initializers, such as duration 15 and
     * priority 0.
     */
    public Message() {
    }

    /**
     * Negative unless the event reports itself as positive. The localized description acts as a
     * format string whose %s receives the money text built by FormatHelper.money from the event
     * value.
     */
    public Message(Context context, Event event) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        timestamp = session == null ? System.currentTimeMillis() : session.getTime().getTimestamp();

        MessageType type = MessageType.NEGATIVE;
        if (event.getPositive()) {
            type = MessageType.POSITIVE;
        }
        this.type = type.ordinal();

        moneyPart = FormatHelper.money(Double.valueOf(event.getValue(context)));

        String descriptionKey = event.getDescriptionKey();
        text = String.format(ResourceHelper.getLocalizedString(context, descriptionKey), moneyPart);
    }

    /**
     * Type NONE, so no icon prefix is added; the multiplier value is truncated to an int, so 2.7
     * renders as X2.
     */
    public Message(Context context, Multiplier multiplier) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        timestamp = session != null ? session.getTime().getTimestamp() : new Date().getTime();
        type = MessageType.NONE.ordinal();
        text = String.format("%s <ic_unhappiness> - X%d", multiplier.localizedDescription(context),
                Integer.valueOf(multiplier.getValue(context).intValue()));
    }

    public Message(Context context, String text, MessageType type) {
        this.text = text;
        this.type = type.ordinal();

        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session != null) {
            timestamp = session.getTime().getTimestamp();
        } else {
            timestamp = new Date().getTime();
        }
    }

    /**
     * Each stat change becomes a segment " <image> amount"; values below zero go to negativeParts
     * and zero or above to positiveParts, e.g. {money_stat: -50} adds one negative segment. Both
     * lists are assigned even when they stay empty.
     */
    public Message(Context context, String text, MessageType type, Map<String, Double> statChanges, Map<String, String> customData) {
        this.text = text;
        this.type = type.ordinal();

        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session != null) {
            timestamp = session.getTime().getTimestamp();
        } else {
            timestamp = new Date().getTime();
        }

        ArrayList<String> positiveList = new ArrayList<>();
        ArrayList<String> negativeList = new ArrayList<>();

        for (String statChangeIdentifier : statChanges.keySet()) {
            Double statValue = statChanges.get(statChangeIdentifier);
            Boolean isnegative = statValue < 0;

            String statTitle = String.format(" <%s> %s",
                    GameData.getImageNameForStatWithIdentifier(statChangeIdentifier),
                    FormatHelper.styledMoney(statValue));

            if (isnegative) {
                negativeList.add(statTitle);
            } else {
                positiveList.add(statTitle);
            }
        }

        for (String customDataKey : customData.keySet()) {
            // Only the casino custom data key is handled: its value is split into chips, each
            // added as a positive segment, and nothing is added when the engine has no casino
            // manager.
            if (customDataKey.equals(ActionEventCommonStatsManager.Companion.getCASINO_CUSTOM_DATA())) {

                CasinoManager casinoManager = LifeEngine.getSharedEngine(context).getCasinoManager();

                if (casinoManager != null) {

                    String rouletteValue = customData.get(customDataKey);
                    List<CharacterCasinoState.Nominal> chips = CasinoManager.Companion.chipsForValue(rouletteValue);

                    for (CharacterCasinoState.Nominal chip : chips) {

                        String chipName = " " + casinoManager.formattedStringForNominal(chip, true);

                        Boolean isnegative = false;
                        if (isnegative) {
                            negativeList.add(chipName);
                        } else {
                            positiveList.add(chipName);
                        }
                    }
                }
            }
        }

        positiveParts = positiveList;
        negativeParts = negativeList;
    }

    public Message(Context context, String text, String moneyPart, MessageType type, boolean notificationBarOnly) {
        this.text = text;
        this.type = type.ordinal();
        this.moneyPart = moneyPart;
        Session session = LifeEngine.getSharedEngine(context).getSession();
        timestamp = session != null ? session.getTime().getTimestamp() : new Date().getTime();
        this.notificationBarOnly = notificationBarOnly;
    }

    /**
     * These delegating overloads default the type to NONE and notificationBarOnly to false.
     */
    public Message(Context context, String text) {
        this(context, text, MessageType.NONE);
    }

    public Message(Context context, String text, String moneyPart) {
        this(context, text, moneyPart, MessageType.NONE);
    }

    public Message(Context context, String text, String moneyPart, MessageType type) {
        this(context, text, moneyPart, type, false);
    }

    /**
     * Month number of the timestamp, 1 to 12, taken by formatting it as MM and parsing the digits.
     */
    public Integer month() {
        CharSequence monthString = DateFormat.format("MM", new Date(timestamp));
        return Integer.parseInt(monthString.toString());
    }

    /**
     * Passes a forced height of -1 and a right text size of 1.1 down as defaults.
     */
    public SpannableStringBuilder attributedString(Context context) {
        return attributedString(context, -1);
    }

    public SpannableStringBuilder attributedString(Context context, int forcedHeight) {
        return attributedString(context, forcedHeight, 1.1f);
    }

    public SpannableStringBuilder attributedString(Context context, int forcedHeight, float rightTextSize) {
        return attributedString(context, text, MessageType.values()[type], forcedHeight, rightTextSize, this.moneyPart,
                this.positiveParts, this.negativeParts);
    }

    /**
     * Renders bare text with no icon, money or extra parts.
     */
    public static SpannableStringBuilder normalAttributedString(Context context, String text, int forcedHeight) {
        return normalAttributedString(context, text, forcedHeight, 1.1f);
    }

    public static SpannableStringBuilder normalAttributedString(Context context, String text, int forcedHeight, float rightTextSize) {
        return attributedString(context, text, MessageType.NONE, forcedHeight, rightTextSize, null, null, null);

    }

    /**
     * The order matters: icon prefix, conversion, money colouring, appended parts, then markup.
     * The money part is found by searching the converted text, so only its first occurrence is
     * coloured, and nothing is coloured if conversion changed it.
     */
    public static SpannableStringBuilder attributedString(Context context, String text, MessageType type,
                                                          int forcedHeight, float rightTextSize, String moneyPart,
                                                          List<String> positiveParts, List<String> negativeParts) {
        // NONE has no case here, so its text gets no icon token.
        switch (type) {
            case POSITIVE:
            case NEW_JOB: {
                text = String.format("<ic_requirements_check> %s", text);
                break;
            }
            case NEGATIVE: {
                text = String.format("<ic_alert> %s", text);
                break;
            }
            case NEUTRAL: {
                text = String.format("<ic_requirements_neutral> %s", text);
                break;
            }
        }

        boolean hasMoney = !TextUtils.isEmpty(moneyPart);
        SpannableStringBuilder res = ResourceHelper.formSpannableString(context, text, forcedHeight, rightTextSize);

        // add green color if money is positive
        if (hasMoney && moneyPart.contains("+")) {
            int color = ContextCompat.getColor(context, R.color.light_green);
            String fullText = res.toString();
            int moneyPartLocation = fullText.indexOf(moneyPart);
            if (moneyPartLocation >= 0) {
                res.setSpan(new ForegroundColorSpan(color), moneyPartLocation, moneyPartLocation + moneyPart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (positiveParts != null) {
            for (String str : positiveParts) {
                int positiveColor = ContextCompat.getColor(context, R.color.light_green);
                SpannableStringBuilder builder = ResourceHelper.formSpannableString(context, str, forcedHeight, rightTextSize);
                builder.setSpan(new ForegroundColorSpan(positiveColor), 0, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                res.append(builder);
            }
        }

        if (negativeParts != null) {
            for (String str : negativeParts) {
                int negativeColor = ContextCompat.getColor(context, R.color.white);
                SpannableStringBuilder builder = ResourceHelper.formSpannableString(context, str, forcedHeight, rightTextSize);
                builder.setSpan(new ForegroundColorSpan(negativeColor), 0, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                res.append(builder);
            }
        }

        // Rewrites each markup of the form [m>text], where the second character picks the colour:
        // ! or + green, - red, ? orange at normal size, anything else white; every colour except ?
        // is also scaled by 1.1. Example: "[->250]" becomes a red, larger "250". Matching restarts
        // on the edited text after each replacement until no markup is left.
        while (true) {
            Pattern p = Pattern.compile("\\[\\S+>[^\\]]+\\]");
            Matcher matcher = p.matcher(res);
            if (!matcher.find()) {
                break;
            }

            // check colors
            String colorIdentifierString = res.toString().substring(matcher.start(), matcher.end());
            Character mod = colorIdentifierString.charAt(1);
            // Drops the opening bracket, the mode character and the > at the front, and the
            // closing bracket at the end.
            String middlePart = colorIdentifierString.substring(3, colorIdentifierString.length() - 1);

            int color;
            boolean makeLarger = true;
            if (mod.equals('!') || mod.equals('+')) {
                color = ContextCompat.getColor(context, R.color.light_green);
            } else if (mod.equals('-')) {
                color = ContextCompat.getColor(context, R.color.red);
            } else if (mod.equals('?')) {
                makeLarger = false;
                color = ContextCompat.getColor(context, R.color.orange);
            } else {
                color = ContextCompat.getColor(context, R.color.white);
            }

            // The match offsets stay usable after replace because they were recorded by the find
            // before the edit; both spans then cover exactly the inserted middle text.
            res.replace(matcher.start(), matcher.end(), middlePart);
            res.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.start() + middlePart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (makeLarger) {
                res.setSpan(new RelativeSizeSpan(1.1f), matcher.start(), matcher.start() + middlePart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return res;
    }

    @JsonIgnore
    public Long getDuration() {
        return duration;
    }

    @JsonIgnore
    public int getPriority() {
        return priority;
    }

    @JsonIgnore
    public Long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    /**
     * Set only through the five-argument constructor or from saved JSON.
     */
    public boolean isNotificationBarOnly() {
        return notificationBarOnly;
    }

    @JsonIgnore
    public void setDuration(Long duration) {
        this.duration = duration;
    }

    @JsonIgnore
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
