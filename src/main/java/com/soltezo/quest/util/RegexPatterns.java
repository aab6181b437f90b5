/*
 * Holds the field-check patterns and the app-wide state that screens share through public static
 * fields. Most patterns are aliases that point at a few shared Pattern instances, so a field check
 * gives the same result under any of its names. Most check patterns match a single character, so a
 * find() on a field value flags a character the field may not hold. The count arrays and flags can
 * be read and changed from anywhere; MedicationReminderUtil.setReminderCount writes slot 4 of two
 * of the arrays.
 */
package com.soltezo.quest.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * The field-validation patterns (an INVALID_* or *_INVALID pattern finds a character a field may not hold)
 * and the app-wide state the screens share: badge counts, feature flags, the pending push message.
 */
public final class RegexPatterns {

    /**
     * The private constructor means no instance is ever made; every member is static.
     */
    private RegexPatterns() {
    }

    /**
     * This is a negated class, so a find means a character other than a letter, apostrophe, space,
     * period or hyphen. "O'Neil-Smith" gives no find, while "Ann2" finds "2".
     */
    private static final String NAME_CHARS = "[^A-Za-z' .\\-]";
    /**
     * In Java source "\\\\" becomes one escaped backslash for the regex, so a plain backslash in a
     * field is found.
     */
    private static final String TEXT_CHARS = "[<>%$#^*{}\\[\\]|\\\\~`=+;\"]";

    // ---- whole-value patterns
    public static final Pattern EMAIL_PATTERN = Pattern.compile("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");
    /**
     * Pattern objects are immutable, so this alias and the one below act exactly like
     * EMAIL_PATTERN.
     */
    public static final Pattern emailPattern = EMAIL_PATTERN;
    public static final Pattern EMAIL_ADDRESS = EMAIL_PATTERN;
    /**
     * The parentheses and separators are each optional, so "(800) 555-1234", "800-555-1234" and
     * "8005551234" all match in full.
     */
    public static final Pattern FAX_PATTERN = Pattern.compile("\\(?\\d{3}\\)?[ \\-]?\\d{3}[ \\-]?\\d{4}");
    /**
     * With matches() only a one-character letter or digit passes; with find() any letter or digit
     * in the text is found.
     */
    public static final Pattern VALID_CHARACTER = Pattern.compile("[A-Za-z0-9]");

    // ---- patterns that find a character a field may not hold (EMAIL: finds any value that is not a whole address)
    public static final Pattern EMAIL = Pattern.compile("^(?!" + EMAIL_PATTERN.pattern() + "$)");
    public static final Pattern NAME = Pattern.compile(NAME_CHARS);
    public static final Pattern NAME_PATTERN = NAME;
    public static final Pattern FIRST_NAME_PATTERN = NAME;
    public static final Pattern LETTERS = NAME;
    public static final Pattern INVALID_NAME = NAME;
    public static final Pattern firstNamePattern = NAME;
    public static final Pattern lastNamePattern = NAME;
    public static final Pattern invalidNamePattern = NAME;
    public static final Pattern invalidLastNamePattern = NAME;
    public static final Pattern INVALID_LAST_NAME = NAME;
    /**
     * Unlike NAME, this class also allows digits, commas and "&", so "Smith & Sons, 2" gives no
     * find.
     */
    public static final Pattern NAME_INVALID_CHARS = Pattern.compile("[^A-Za-z0-9' .,&\\-]");
    public static final Pattern INVALID_NAME_CHARS = NAME_INVALID_CHARS;
    public static final Pattern INVALID_USERNAME = Pattern.compile("[^A-Za-z0-9_.@\\-]");
    public static final Pattern invalidUsernamePattern = INVALID_USERNAME;
    /**
     * Any whitespace, angle bracket or quote in a password is found.
     */
    public static final Pattern invalidPasswordPattern = Pattern.compile("[\\s<>\"']");
    /** A character a new password may not hold (the new-password screen rejects any find). */
    public static final Pattern newPasswordPattern = invalidPasswordPattern;
    public static final Pattern INVALID_CHARACTERS = Pattern.compile(TEXT_CHARS);
    public static final Pattern INVALID_CHARS = INVALID_CHARACTERS;
    public static final Pattern invalidCharacters = INVALID_CHARACTERS;
    public static final Pattern INVALID_TEXT_PATTERN = INVALID_CHARACTERS;
    public static final Pattern invalidTextPattern = INVALID_CHARACTERS;
    public static final Pattern INVALID_IMMUNIZATION = INVALID_CHARACTERS;
    public static final Pattern REGEX_PATTERN = INVALID_CHARACTERS;
    public static final Pattern SPECIAL_CHARACTERS = INVALID_CHARACTERS;
    public static final Pattern SPECIAL_CHARACTERS_PATTERN = INVALID_CHARACTERS;
    public static final Pattern SPECIAL_CHARS_PATTERN = INVALID_CHARACTERS;
    public static final Pattern answerPattern = INVALID_CHARACTERS;
    /**
     * Notes may hold % $ # * = + ; and a double quote, which INVALID_CHARACTERS finds, but a caret
     * is still rejected.
     */
    public static final Pattern INVALID_NOTES_PATTERN = Pattern.compile("[<>{}\\[\\]|\\\\~`^]");
    public static final Pattern invalidNotesPattern = INVALID_NOTES_PATTERN;
    public static final Pattern NOTES_INVALID_CHARS = INVALID_NOTES_PATTERN;
    public static final Pattern COMMENTS_PATTERN = INVALID_NOTES_PATTERN;
    /**
     * This is TEXT_CHARS without '#', so "Apt #4" passes an address field.
     */
    public static final Pattern REGEX_ADDR_PATTERN = Pattern.compile("[<>%$^*{}\\[\\]|\\\\~`=+;\"]");
    public static final Pattern ADDRESS_INVALID = REGEX_ADDR_PATTERN;
    public static final Pattern INVALID_ADDRESS_CHARS = REGEX_ADDR_PATTERN;
    public static final Pattern CITY_INVALID = NAME;
    public static final Pattern INVALID_CITY_CHARS = NAME;
    /**
     * "2.5 mg/ml" gives no find, while "5mg!" finds "!".
     */
    public static final Pattern INVALID_VALUE_CHARS = Pattern.compile("[^A-Za-z0-9 .,/%\\-]");
    public static final Pattern DOSAGE_PATTERN = INVALID_VALUE_CHARS;
    /**
     * This checks one character at a time only; a well-formed whole address is matched by
     * EMAIL_PATTERN.
     */
    public static final Pattern EMAIL_INVALID_CHARS = Pattern.compile("[^A-Za-z0-9._%+@\\-]");
    public static final Pattern invalidEmailPattern = EMAIL_INVALID_CHARS;

    // ---- fixed values
    public static final String GENDER_MALE = "M";
    public static final String GENDER_FEMALE = "F";
    public static final String SIGNATURE_OPENING = "Sent from";
    public static final String SIGNATURE_CONNECTOR = "by";
    public static final boolean DIRECT_ADDRESS_ENABLED = true;
    public static final boolean DIRECT_ADDRESS_SUPPORTED = true;
    public static int healthRecordCountIndex = 6;
    public static int inboxCountIndex = 6;

    // ---- shared state
    public static int[] notificationCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int[] extendedNotificationCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int[] primaryBadgeCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int[] secondaryBadgeCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static boolean extendedCountsEnabled = false;
    public static boolean primaryCountsActive = true;
    public static boolean isNotificationCountEnabled = true;
    public static boolean showNotificationCounts = true;
    public static boolean extraSyncEnabled = false;
    /**
     * These strings start empty rather than null, so readers can call string methods on them right
     * away.
     */
    public static String pushMessage = "";
    public static String dtpStateType = "";
    public static String userType = "";
    public static String firstName = "";
    public static String lastName = "";
    public static String senderFirstName = "";
    public static String senderLastName = "";
    public static boolean adult = true;
    public static boolean adultConsent = true;
    public static boolean accessCodeFlag = false;
    public static boolean accessCodeAccepted = false;
    public static boolean hipaaEnabled = true;
    public static boolean hipaaForNonDtp = false;
    public static boolean isCaregiverSupported = false;
    public static boolean isCaregiverAllowed = false;
    public static boolean careGiverEnabled = false;
    public static boolean dtpEnabled = false;
    public static boolean muFlagEnabled = false;
    public static boolean needsHealthSync = false;
    public static boolean healthSyncAllowed = true;
    public static boolean forceActivitySync = false;
    /**
     * These are raw collections, so their element types are not checked at compile time.
     */
    public static ArrayList dismissedMessageIds = new ArrayList();
    public static HashSet readMessageIds = new HashSet();
}
