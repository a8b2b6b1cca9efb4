/*
 * Holds the app's configuration, delivered as one JSON object whose top-level keys are locale
 * codes, each mapping to an object of settings, and gives typed reads of the selected locale's
 * values. init stores that object, builds the Locale list from entries carrying a
 * "racecourse_name", and clears the cached reaction sets. setLocale then picks which per-locale
 * object getSettings returns, and every settings getter reads through getSettings, which yields an
 * empty object before init so the getters return their fallback results. List settings become the
 * nested model classes through the Gson instance from Enmasse, and menus whose tabs are stored as
 * flat numbered keys are rebuilt by parseTabs and parseSubMenuTabs. KEY collects the JSON key
 * names that are looked up.
 */
package co.evrato.fancompanion.lvis;

import co.evrato.mercury.MLog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uk.co.evrato.enmasse.core.Enmasse;
import uk.co.evrato.lvis.model.Event;

/**
 * Only static members: callers use the class directly, and all of its state is shared by every
 * caller in the process.
 */
public class AppSettings {

    /**
     * Starts as a placeholder with code "all", so until setLocale runs, getSettings looks up the
     * top-level key "all"; after init that key must hold a JSON object for any read to work.
     */
    public static Locale currentLocale = new Locale("all", "all", null, null);

    /**
     * The whole settings document passed to init; null until init gets a non-null object, which is
     * what isEmpty and getSettings test.
     */
    public static JsonObject settingsJson;

    /**
     * Built by parseLocales in init and null before that, so getLocale and getLocaleByCode need
     * init to have run first.
     */
    public static List<Locale> locales;

    /**
     * Lazy cache for getReactionSets. init sets it back to null so the next call rebuilds it from
     * the new document; setLocale leaves it as it is.
     */
    public static List<List<Reaction>> reactionSets;

    /**
     * Turns each top-level entry that has a "racecourse_name" into a Locale whose code is the
     * entry key, e.g. "c1": {"racecourse_name": "North"} gives code "c1", name "North" and null
     * ids when the id fields are absent. Entries without the name are skipped.
     */
    public static List<Locale> parseLocales(JsonObject global) {
        List<Locale> list = new ArrayList<Locale>();

        // Locales list
        for(Map.Entry<String,JsonElement> entry : global.entrySet()) {
            // getAsJsonObject throws IllegalStateException for a top-level value that is not an
            // object, so every top-level value, with or without a name, must be a JSON object.
            if(entry.getValue().getAsJsonObject().has("racecourse_name")){
                JsonObject o = entry.getValue().getAsJsonObject();

                String name = o.get("racecourse_name").getAsString();
                // Both ids are optional and stay null when absent; a present value must be a
                // primitive, since getAsString throws for an object or array.
                String pa = o.has("racecourse_pa_id") ? o.get("racecourse_pa_id").getAsString() : null;
                String av = o.has("racecourse_av_id") ? o.get("racecourse_av_id").getAsString() : null;

                // The entry key, not the display name, becomes the code that getSettings uses to
                // find this locale's settings object.
                list.add(new Locale(entry.getKey(), name, pa, av));
            }
        }
        // The list keeps the JsonObject's entry order.
        return list;
    }

    /**
     * A null argument is ignored, leaving the earlier settings, locales and cache in place.
     * Otherwise the three fields are replaced together so the locale list and reaction cache match
     * the new document. currentLocale is not touched, so its code must also exist in the new
     * document.
     */
    public static void init(JsonObject global) {
        if(global != null) {
            settingsJson = global;
            locales = parseLocales(settingsJson);
            // Drops reaction sets parsed from the previous document; getReactionSets rebuilds them
            // on its next call.
            reactionSets = null;
        }
    }

    /**
     * True only until init receives a non-null object, since nothing here sets settingsJson back
     * to null.
     */
    public static boolean isEmpty() {
        return settingsJson == null;
    }

    /**
     * After init, the current code must map to a JSON object: a missing key makes get return null
     * and the chained call throw NullPointerException, and a non-object value throws
     * IllegalStateException.
     */
    public static JsonObject getSettings() {
        if(settingsJson != null) {
            String key = currentLocale.code;
            // Returns the stored object itself, so a caller that adds to it changes the shared
            // settings for every later read.
            return settingsJson.get(key).getAsJsonObject();
        }
        // A fresh empty object each call before init, so has() is false and every getter takes its
        // fallback.
        return new JsonObject();
    }

    /**
     * Unlike the other list getters there is no has() check: when "tabs" is absent, get returns
     * null and Gson returns null for a null element, so callers receive null rather than an empty
     * list.
     */
    public static List<Tab> getTabs() {
        Gson gson = Enmasse.getGson();
        return gson.fromJson(getSettings().get(KEY.TABS),new TypeToken<List<Tab>>(){}.getType());
    }

    /**
     * Maps each element of the array onto SocialMenuItem by field name; an absent key gives a new
     * empty list, and a present non-array value throws from getAsJsonArray.
     */
    public static List<SocialMenuItem> getSideMenuSocialItem() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.SIDE_MENU_SOCIAL_ITEMS)) {
            JsonArray data = getSettings().get(KEY.SIDE_MENU_SOCIAL_ITEMS).getAsJsonArray();
            return gson.fromJson(data, new TypeToken<ArrayList<SocialMenuItem>>() {
            }.getType());
        }
        return new ArrayList<SocialMenuItem>();
    }

    /**
     * Deserializes the "xplore_menu" array with Gson, then fills subItems for entries of type
     * "submenu" from the flat sub_menu_tab_N_* keys of the matching raw element. Absent key gives
     * a new empty list.
     */
    public static List<XploreMenuItem> getXploreMenu() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.XPLORE_MENU)) {
            JsonArray main = getSettings().get(KEY.XPLORE_MENU).getAsJsonArray();
            List<XploreMenuItem> items = gson.fromJson(main, new TypeToken<ArrayList<XploreMenuItem>>() {
            }.getType());

            // items.get(i) is paired with main.get(i), relying on Gson producing one list element
            // per array element in the same order.
            for (int i = 0; i < items.size(); i++) {
                // Constant-first equals keeps a null type from throwing; items of any other type
                // keep subItems as Gson set it.
                if ("submenu".equals(items.get(i).type)) {
                    // parseSubMenuTabs returns null when the element has no sub_menu_ keys, and
                    // throws when a numbered sub-tab lacks its type, uri or caption, which ends
                    // this whole call.
                    items.get(i).subItems = parseSubMenuTabs(main.get(i).getAsJsonObject());
                }
            }
            return items;
        }
        return new ArrayList<XploreMenuItem>();
    }

    /**
     * Reads the "side_menu_item" array as MenuItem objects; flat tab_N_* keys inside the elements
     * are not expanded here, unlike in getMoreMenu.
     */
    public static List<MenuItem> getSideMenu() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.SIDE_MENU_ADDITIONAL_ITEMS)) {
            JsonArray data = getSettings().get(KEY.SIDE_MENU_ADDITIONAL_ITEMS).getAsJsonArray();
            return gson.fromJson(data,new TypeToken<ArrayList<MenuItem>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Returns the "selfie_filters" array re-serialized as JSON text, or "" on failure. A missing
     * key makes getAsJsonArray return null and toString throw, and a non-array value throws
     * ClassCastException; either is caught, logged, and leaves the empty string.
     */
    public static String getSelfieFiltersData() {
        String json = "";
        try {
            JsonElement _obj = getSettings().getAsJsonArray("selfie_filters");
            json = _obj.toString();
        } catch (Exception ex) {
            MLog.d("getSelfieFiltersData", "Exception: " + ex.toString());
        }
        return json;
    }

    /**
     * Only absence is checked: a present JSON null, object or array still throws from getAsString.
     * getSettings is resolved again on each call, so the value follows the current locale.
     */
    public static String getString(String key) {
        if(getSettings().has(key)) {
            return getSettings().get(key).getAsString();
        }
        return "";
    }

    /**
     * Gson converts a present value: the number 15 or the string "15" both give 15, while a
     * non-numeric string throws NumberFormatException; only an absent key gives 0.
     */
    public static int getInt(String key) {
        if(getSettings().has(key)) {
            return getSettings().get(key).getAsInt();
        }
        return 0;
    }

    /**
     * A string value counts as true only for "true" in any letter case, so "yes", "1" or the
     * number 1 read as false; an absent key gives false.
     */
    public static boolean getBoolean(String key) {
        if(getSettings().has(key)) {
            return getSettings().get(key).getAsBoolean();
        }
        return false;
    }

    /**
     * Maps each element of the tutorial array onto TutorialItem; absent key gives a new empty
     * list.
     */
    public static List<TutorialItem> getTutorial() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.TUTORIAL_ITEMS)) {
            JsonArray data = getSettings().get(KEY.TUTORIAL_ITEMS).getAsJsonArray();
            return gson.fromJson(data,new TypeToken<ArrayList<TutorialItem>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Defaults to full volume 1.0 when the key is absent (get returns null and the chained call
     * throws) or the value is not numeric; the exception is printed and swallowed. A present value
     * is returned as stored, with no clamping, so 2.5 stays 2.5.
     */
    public static float getQuestionMusicVolume() {
        float volume = 1.0f;
        try {
            volume = getSettings().get(KEY.MUSIC_LEVEL_QUESTION).getAsFloat();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    /**
     * Same fallback as the question volume: any failure while reading leaves 1.0.
     */
    public static float getCorrectAnswerMusicVolume() {
        float volume = 1.0f;
        try {
            volume = getSettings().get(KEY.MUSIC_LEVEL_ANSWER_CORRECT).getAsFloat();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    /**
     * Lobby volume, again 1.0 when missing or unparsable; a numeric string such as "0.3" is also
     * accepted by getAsFloat.
     */
    public static float getLobbyMusicVolume() {
        float volume = 1.0f;
        try {
            volume = getSettings().get(KEY.MUSIC_LEVEL_LOBBY).getAsFloat();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    /**
     * Read from the music_level_android_extra_lives_use key; 1.0 on any failure.
     */
    public static float getExtraLifeUsedSfxVolume() {
        float volume = 1.0f;
        try {
            volume = getSettings().get(KEY.EXTRA_LIVES_VOLUME).getAsFloat();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    /**
     * Wrong-answer volume with the same 1.0 fallback and printed stack trace.
     */
    public static float getWrongAnswerMusicVolume() {
        float volume = 1.0f;
        try {
            volume = getSettings().get(KEY.MUSIC_LEVEL_ANSWER_WRONG).getAsFloat();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    /**
     * Returns 0 when the key is missing or not an integer; a stored 5 comes back as 5 with no unit
     * conversion here.
     */
    public static int getCountdownThreshold() {
        try {
            return getSettings().get(KEY.LOBBY_COUNTDOWN_THRESHOLD).getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A missing or unparsable setting reads as 0; a stored 10.5 returns 10.5.
     */
    public static float getCashOutMinValue() {
        try {
            return getSettings().get(KEY.CASH_OUT_MIN_AMOUNT_VALUE).getAsFloat();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Stored as an int and widened to the long return type; no unit conversion happens here, and
     * any failure gives 0.
     */
    public static long getVoucherLivePeriod() {
        try {
            return getSettings().get(KEY.VOUCHER_DURATION).getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * False when missing or unparsable; a string "true" in any case also counts as enabled through
     * Gson's boolean parse.
     */
    public static boolean isVoucherEnabled() {
        try {
            return getSettings().get(KEY.VOUCHER_ENABLED_FLAG).getAsBoolean();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps the interstitial array onto Interstitial; absent key gives a new empty list.
     */
    public static List<Interstitial> getInterstitialItems() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.KEY_INTERSTITIAL_CONTENT)) {
            JsonArray data = getSettings().get(KEY.KEY_INTERSTITIAL_CONTENT).getAsJsonArray();
            return gson.fromJson(data,new TypeToken<ArrayList<Interstitial>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Collects arrays stored under reactions_set_1, reactions_set_2 and so on, stopping at the
     * first missing number: with keys _1, _2 and _4 it returns two sets. The result, even an empty
     * list, is cached and the same list is returned until init clears it, so calls after setLocale
     * still return the sets read under the earlier locale.
     */
    public static List<List<Reaction>> getReactionSets() {
        if(reactionSets == null) {
            reactionSets = new ArrayList<>();
            Gson gson = Enmasse.getGson();
            int i = 1;
            String key;
            // The assignment inside the condition builds the next key name before each presence
            // check.
            while(getSettings().has(key = "reactions_set_"+i)) {
                JsonElement data = getSettings().get(key);
                // A JSON null under a present key gives a null entry in the list, since Gson
                // returns null for it.
                List<Reaction> reactionSet = gson.fromJson(data, new TypeToken<List<Reaction>>(){}.getType());
                reactionSets.add(reactionSet);
                i++;
            }
        }
        return reactionSets;
    }

    /**
     * Keeps only the "image" string of each element in "avatar_items"; every element must be an
     * object with that field or the call throws. A new list is built on each call.
     */
    public static List<String> getAvatars() {
        ArrayList<String> avatars = new ArrayList<>();
        if(getSettings().has(KEY.AVATAR_ITEMS)) {
            JsonArray data = getSettings().get(KEY.AVATAR_ITEMS).getAsJsonArray();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    avatars.add(data.get(i).getAsJsonObject().get("image").getAsString());
                }
            }
        }
        return avatars;
    }

    /**
     * The key is written as a literal here rather than through KEY. Packs come back in array
     * order; sorting with ExtraLivesPack's compareTo puts the lowest credits first.
     */
    public static List<ExtraLivesPack> getLivePacks() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has("extra_lives_packs")) {
            JsonArray data = getSettings().get("extra_lives_packs").getAsJsonArray();
            return gson.fromJson(data,new TypeToken<ArrayList<ExtraLivesPack>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Flattens an array of objects like {"phone_country_code": "+44"} into the code strings,
     * keeping array order and any duplicates; each element must be an object with that field.
     */
    public static List<String> getCountryCodes() {
        if(getSettings().has(KEY.REGISTRATION_COUNTRY_CODES_ALLOWED)) {
            JsonArray data = getSettings().get(KEY.REGISTRATION_COUNTRY_CODES_ALLOWED).getAsJsonArray();
            ArrayList<String> items = new ArrayList<>();
            for(int i = 0; i<data.size(); i++) {
                items.add(data.get(i).getAsJsonObject().get(KEY.REGISTRATION_COUNTRY_CODE).getAsString());
            }
            return items;
        }
        return new ArrayList<>();
    }

    /**
     * Maps the daily rewards array onto DailyRewards in array order; absent key gives a new empty
     * list.
     */
    public static List<DailyRewards> getDailyRewards() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.DAILY_REWARDS)) {
            JsonArray data = getSettings().get(KEY.DAILY_REWARDS).getAsJsonArray();
            List<DailyRewards> items = gson.fromJson(data,new TypeToken<ArrayList<DailyRewards>>(){}.getType());
            return items;
        }
        return new ArrayList<>();
    }

    /**
     * Maps the account help array onto HelpItem; absent key gives a new empty list.
     */
    public static List<HelpItem> getHelpItems() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.ACCOUNT_HELP_ITEMS)) {
            JsonArray data = getSettings().get(KEY.ACCOUNT_HELP_ITEMS).getAsJsonArray();
            List<HelpItem> items = gson.fromJson(data, new TypeToken<ArrayList<HelpItem>>() {}.getType());
            return items;
        }
        return new ArrayList<>();
    }

    /**
     * Like getXploreMenu, but every item, whatever its type, gets tabs rebuilt from its flat
     * tab_N_* keys, replacing any "tabs" value Gson mapped. An item with no tab_ keys ends up with
     * tabs set to null.
     */
    public static List<MenuItem> getMoreMenu() {
        Gson gson = Enmasse.getGson();
        if(getSettings().has(KEY.MORE_MENU)) {
            JsonArray main = getSettings().get(KEY.MORE_MENU).getAsJsonArray();
            List<MenuItem> items = gson.fromJson(main,new TypeToken<ArrayList<MenuItem>>(){}.getType());

            for(int i=0; i<items.size(); i++) {
                items.get(i).tabs = parseTabs(main.get(i).getAsJsonObject());
            }
            return items;
        }
        return new ArrayList<>();
    }


    /**
     * Gson-mapped pack entry whose natural order is by credits ascending, e.g. packs with 50, 10
     * and 30 credits sort to 10, 30, 50. extra_lives is kept as the string delivered.
     */
    public static class ExtraLivesPack implements Comparable<ExtraLivesPack>{
        public String pack_id;

        public String title;

        public String caption;

        public int credits;

        public String extra_lives;

        @Override
        public int compareTo(ExtraLivesPack another) {
            // The int credits are widened to float for the comparison; equal credits compare as 0.
            return Float.compare(credits, another.credits);

        }

    }

    /**
     * Reads the flag from the event's own custom fields, not from the locale settings. A missing
     * field gives false; a present one goes through Boolean.valueOf, so "TRUE" enables it while
     * "1" or "yes" do not.
     */
    public static boolean isPlayForFunEnabled(Event event) {
        JsonElement element = event.getCustomFields().get(KEY.PLAY_FOR_FUN_ENABLED);
        String field = element != null ? element.getAsString() : null;
        if(field != null) {
            return Boolean.valueOf(field);
        }

        return false;
    }

    /**
     * Rebuilds a tab list from flat keys such as tab_1_type, tab_1_caption, tab_2_type, with one
     * MenuItem per index from 1 to the count, each parsed by parseTab.
     */
    public static List<MenuItem> parseTabs(JsonObject tab) {
        int total = 0;

        // The tab count is the index found in the last "tab_N_..." key
        Set<Map.Entry<String, JsonElement>> entrySet = tab.entrySet();
        // The count comes from whichever matching key iterates last, not the largest index: for
        // keys tab_1_type, tab_2_type, tab_1_url it ends as 1 and tab 2 is not read. The segment
        // after "tab_" must be a number, or Integer.valueOf throws NumberFormatException, which is
        // not caught here.
        for (Map.Entry<String, JsonElement> entry : entrySet)
            if (entry.getKey().startsWith("tab_"))
                total = Integer.valueOf(entry.getKey().split("_")[1]);

        // Left null until the first index, so a count of 0 returns null rather than an empty list.
        List<MenuItem> tabs = null;
        for (int i = 1; i <= total; i++) {
            if (tabs == null)
                tabs = new ArrayList<>();
            tabs.add(parseTab(tab, i));
        }
        return tabs;
    }

    /**
     * Fills type, optional uri, caption and optional webviewUrl from tab_<index>_* keys. A missing
     * type or caption throws inside the try; the exception is logged and the partly filled item is
     * still returned, e.g. with no caption the item keeps its type and uri but has null caption
     * and webviewUrl.
     */
    public static MenuItem parseTab(JsonObject obj, int index) {
        MenuItem item = new MenuItem();
        try {
            item.type = obj.get(String.format("tab_%d_type", index)).getAsString();

            String uri = String.format("tab_%d_uri", index);
            if (obj.has(uri)) {
                item.uri = obj.get(uri).getAsString();
            }

            item.caption = obj.get(String.format("tab_%d_caption", index)).getAsString();
            // The tab_<index>_url value feeds webviewUrl; since it is read after caption, a
            // missing caption also leaves it unset.
            if (obj.has(String.format("tab_%d_url", index))) {
                item.webviewUrl = obj.get(String.format("tab_%d_url", index)).getAsString();
            }
        } catch (Exception e) {
            MLog.d("getMenuItemTab", "exception: " + e.toString());

        }
        return item;
    }

    /**
     * Same counting scheme as parseTabs over sub_menu_tab_N_* keys, returning null when none are
     * found. "sub_menu_tab_3_type" splits into sub, menu, tab, 3, type, so index 3 holds 3; any
     * key starting with "sub_menu_" that has fewer than four parts or no number there throws.
     */
    public static List<MenuItem> parseSubMenuTabs(JsonObject obj) {
        int total = 0;

        // The sub menu tab count is the index found in the last "sub_menu_tab_N_..." key
        Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet)
            if (entry.getKey().startsWith("sub_menu_"))
                total = Integer.valueOf(entry.getKey().split("_")[3]);

        // Stays null when the count is 0, so callers can receive null.
        List<MenuItem> tabs = null;
        for (int i = 1; i <= total; i++) {
            if (tabs == null)
                tabs = new ArrayList<>();
            tabs.add(parseSubMenuTab(obj, i));
        }
        return tabs;
    }

    /**
     * Stricter than parseTab: type, uri and caption must all exist and nothing is caught, so a
     * missing one throws NullPointerException out through parseSubMenuTabs and getXploreMenu. Only
     * target is optional.
     */
    public static MenuItem parseSubMenuTab(JsonObject obj, int index) {
        MenuItem item = new MenuItem();
        item.type = obj.get(String.format("sub_menu_tab_%d_type", index)).getAsString();
        item.uri = obj.get(String.format("sub_menu_tab_%d_uri", index)).getAsString();
        item.caption = obj.get(String.format("sub_menu_tab_%d_caption", index)).getAsString();
        String target = String.format("sub_menu_tab_%d_target", index);
        if(obj.has(target)) {
            item.target = obj.get(target).getAsString();
        }
        return item;
    }

    /**
     * One configured locale: code is the top-level settings key, name the "racecourse_name" value,
     * and the two optional ids come from "racecourse_pa_id" and "racecourse_av_id".
     */
    public static class Locale {
        public String name, code;
        public String pa_id;
        public String av_id;

        public Locale(String code, String name, String pa_id, String av_id) {
            this.code = code;
            this.name = name;
            this.pa_id  = pa_id;
            this.av_id  = av_id;
        }

        /**
         * Equality is by code alone and case-sensitive, unlike getLocaleByCode. The cast throws
         * ClassCastException for a non-Locale argument and a null argument throws
         * NullPointerException, so only Locales may be compared.
         */
        @Override
        public boolean equals(Object anObject) {
            return this.code.equals(((Locale)anObject).code);
        }
    }

    /**
     * Returns the shared list itself, null until init has run with a non-null object.
     */
    public static List<Locale> getLocales(){
        return locales;
    }

    /**
     * Linear search by exact, case-sensitive display name, returning the first match or null;
     * iterating throws if init has not built the list.
     */
    public static Locale getLocale(String name){
        for (Locale s : getLocales())
            if(s.name.equals(name))
                return s;
        return null;
    }

    /**
     * Matches code ignoring case, so "C1" finds a locale keyed "c1"; the first match wins and null
     * means none.
     */
    public static Locale getLocaleByCode(String code){
        for (Locale s : getLocales())
            if(s.code.equalsIgnoreCase(code))
                return s;
        return null;
    }

    /**
     * Switches which per-locale object every later settings read uses. Nothing checks that the
     * locale is in the list or clears the reaction cache, and after init a null argument makes the
     * next getSettings call throw.
     */
    public static void setLocale(Locale l){
        currentLocale = l;
    }

    public static Locale getCurrentLocale(){
        return currentLocale;
    }

    /**
     * Get the default locale. May be null if none set.
     */
    public static Locale getDefaultLocale() {
        // The default code is read from the current locale's settings, so while the "all"
        // placeholder is active it comes from the "all" block.
        String defaultLocaleCode = getString(KEY.DEFAULT_RACECOURSE);
        // getString returns "" for an absent key, so the empty check is what gives null here; a
        // code that matches no locale also gives null.
        if(defaultLocaleCode != null && !defaultLocaleCode.isEmpty()) {
            return getLocaleByCode(defaultLocaleCode);
        }
        return null;
    }

    /**
     * Gson target for the "tabs" array; fields bind by their exact JSON names, so selected_icon
     * keeps its underscore and webviewUrl and baseUrl must appear in that spelling.
     */
    public static class Tab{

        public String uri, caption, type, icon, selected_icon;

        public String webviewUrl;

        public String baseUrl;
    }

    /**
     * Gson target for account help entries, bound by field name.
     */
    public static class HelpItem {
        public String caption;
        public String uri;
        public String type;
    }

    /**
     * Shared by the side menu, the more menu and the parsed tabs. tabs is filled by getMoreMenu
     * from flat keys, and target by parseSubMenuTab or by Gson when the JSON has it.
     */
    public static class MenuItem {
        public String type;
        public String uri;
        public String caption;
        public String target;

        /**
         * Accepts either "webviewUrl" or "webview_url" from JSON; parseTab fills it from tab_N_url
         * instead.
         */
        @SerializedName(value="webviewUrl", alternate="webview_url")
        public String webviewUrl;
        public String title;
        public boolean secret;
        public List<MenuItem> tabs;
    }

    /**
     * Gson target for the social menu array; only the Android link fields are mapped.
     */
    public static class SocialMenuItem {
        public String uri_android;
        public String deeplink_android;
        public String tag;
        public String image;
    }

    /**
     * Gson also fills the inherited MenuItem fields; subItems is filled afterwards only for
     * entries of type "submenu".
     */
    public static class XploreMenuItem extends MenuItem {
        public String image;
        public String content_type;
        public List<MenuItem> subItems;
    }

    public static class Promo {
        public String uri;
        public String image;
        public boolean hero;
    }

    /**
     * Gson target for tutorial items, with is_dark_theme bound by its exact JSON name.
     */
    public static class TutorialItem {
        public String image;
        public String title;
        public boolean is_dark_theme;
    }

    public static class Contestant {
        public String name, tag, image, state;
        public int order;
        public boolean show_in_filter;
    }

    /**
     * One entry of a reactions_set_N array.
     */
    public static class Reaction {
        public String name;
        public String image;
        public String selected_image;
    }

    /**
     * Start and end dates are kept as the raw JSON strings; nothing here parses them.
     */
    public static class Interstitial {
        public String interstitial_image_background;
        public String interstitial_image_content;
        public boolean interstitial_is_dark_theme;
        public String interstitial_start_date;
        public String interstitial_end_date;
    }

    /**
     * One daily reward entry; date stays the raw JSON string.
     */
    public static class DailyRewards {
        public String date;
        public int credits;
        public String tip;
    }

    /**
     * JSON key names inside a locale's settings object; a constant's string value, not its Java
     * name, is what must match the configuration.
     */
    public static class KEY {
        public static final String SIDE_MENU_MAIN_ITEM_GAME = "side_menu_item_game";

        public static final String SIDE_MENU_MAIN_ITEM_ODQ = "side_menu_item_odq";

        /**
         * Array key read by getSideMenu.
         */
        public static final String SIDE_MENU_ADDITIONAL_ITEMS = "side_menu_item";

        public static final String AVATAR_HEADER_TEXT = "text_avatar_choice_header";

        public static final String AVATAR_CTA_TEXT = "text_avatar_choice_cta";

        /**
         * Array of objects whose "image" field getAvatars extracts.
         */
        public static final String AVATAR_ITEMS = "avatar_items";

        /**
         * Array key read by getMoreMenu, whose elements carry flat tab_N_* keys.
         */
        public static final String MORE_MENU = "more_menu";

        public static final String REGISTRATION_CAPTION_TEXT = "text_registration_caption";

        public static final String USER_AGENT_FOR_WEB_VIEWS = "user_agent_for_webviews";

        public static final String REGISTRATION_HEADER_TEXT = "text_registration_header";

        public static final String REGISTRATION_USERNAME_HINT_TEXT = "text_registration_username_hint";

        public static final String REGISTRATION_LEGAL_TEXT = "text_registration_legal";

        public static final String REGISTRATION_LEGAL_TC_TEXT = "text_registration_legal_terms_and_conditions";

        public static final String REGISTRATION_LEGAL_TC_URL = "text_registration_legal_terms_and_conditions_url";

        public static final String REGISTRATION_LEGAL_UP_TEXT = "text_registration_legal_usage_policy";

        public static final String REGISTRATION_LEGAL_UP_URL = "text_registration_legal_usage_policy_url";

        public static final String REGISTRATION_LEGAL_PP_TEXT = "text_registration_legal_privacy_policy";

        public static final String REGISTRATION_LEGAL_PP_URL = "text_registration_legal_privacy_policy_url";

        /**
         * REGISTRATION_COUNTRY_CODES_ALLOWED names the array, and REGISTRATION_COUNTRY_CODE below
         * the field getCountryCodes reads from each element.
         */
        public static final String REGISTRATION_COUNTRY_CODES_ALLOWED = "phone_country_codes_allowed";

        public static final String REGISTRATION_COUNTRY_CODE = "phone_country_code";

        public static final String REGISTRATION_CTA_TEXT = "text_registration_cta";

        public static final String REGISTRATION_USERNAME_PROFANITY_ERROR = "text_profanity_error";

        public static final String REGISTRATION_USERNAME_TOO_LONG_ERROR = "text_username_too_long";

        public static final String REGISTRATION_USERNAME_IN_USE_ERROR = "text_username_in_use_error";

        public static final String REGISTRATION_SERVICE_BASE_URL = "base_url_registration_service";

        public static final String VALIDATION_CAPTION_TEXT = "text_validation_caption";

        public static final String VALIDATION_CODE_CAPTION_TEXT = "text_validation_code_caption";

        public static final String VALIDATION_PHONE_HINT_TEXT = "text_validation_phone_number_hint";

        public static final String VALIDATION_CTA_TEXT = "text_validation_cta";

        public static final String VALIDATION_HEADER_TEXT = "text_validation_header";

        public static final String VALIDATION_CODE_HEADER_TEXT = "text_validation_code_header";

        public static final String VALIDATION_CODE_RESEND_TEXT = "text_validation_code_resend";

        public static final String HEADER_WINNER = "text_winners_header";

        public static final String HEADER_LOSER = "text_winners_header_losers";

        public static final String HEADER_NO_WINNERS = "text_winners_header_draw";

        public static final String WINNERS_LIST_HEADER = "text_winners_list_header";

        public static final String WINNERS_LEGAL = "text_winners_legal";

        public static final String WINNERS_VC_TITLE = "text_winners_vc_header";

        public static final String WINNERS_BUTTON = "text_winners_cta";

        public static final String WINNERS_WINNERS_TOTAL = "text_winners_total";

        public static final String ANDROID_MIN_VERSION = "android_min_version";

        public static final String MIN_VERSION_UPGRADE_CTA = "min_version_upgrade_cta";

        public static final String ANDROID_RECOMMENDED_VERSION = "android_recommended_version";

        public static final String RECOMMENDED_VERSION_UPGRADE_CTA = "recommended_version_upgrade_cta";

        public static final String ANALYTICS_MIXPANEL_TOKEN = "analytics_mixpanel_api_token_android";

        public static final String ANALYTICS_GA_TRACKER_ID = "analytics_google_tracker_id_android";

        public static final String ANALYTICS_FB_APP_ID = "analytics_facebook_app_id_android";

        public static final String ANALYTICS_ADJUST_APP_TOKEN = "analytics_adjust_app_token_android";

        public static final String SIDE_MENU_ABOUT = "side_menu_social_item_header";

        /**
         * Array key read by getSideMenuSocialItem.
         */
        public static final String SIDE_MENU_SOCIAL_ITEMS = "side_menu_social_item";

        public static final String SIDE_MENU_MAIN_ITEM_ACCOUNT = "side_menu_item_account";

        public static final String SIDE_MENU_MAIN_ITEM_LEADERBOARD = "side_menu_item_leaderboard";

        public static final String SIDE_MENU_LEGAL_TC_TEXT = "side_menu_legal_terms_and_conditions";

        public static final String SIDE_MENU_LEGAL_TC_URL = "side_menu_legal_terms_and_conditions_url";

        public static final String SIDE_MENU_LEGAL_UP_TEXT = "side_menu_legal_usage_policy";

        public static final String SIDE_MENU_LEGAL_EP_URL = "side_menu_legal_extra_policy_url";

        public static final String SIDE_MENU_LEGAL_EP_TEXT = "side_menu_legal_extra_policy";

        public static final String SIDE_MENU_LEGAL_UP_URL = "side_menu_legal_usage_policy_url";

        public static final String SIDE_MENU_LEGAL_PP_URL = "side_menu_legal_privacy_policy_url";

        public static final String SIDE_MENU_LEGAL_PP_TEXT = "side_menu_legal_privacy_policy";

        public static final String LOBBY_UPCOMING_TEXT = "text_lobby_upcoming_caption";

        public static final String LOBBY_SCHEDULED_TEXT = "text_lobby_scheduled_caption";

        public static final String LOBBY_NO_UPCOMING_EVENT_TEXT = "text_lobby_no_upcoming_caption";

        public static final String LOBBY_RANK_TEXT = "text_lobby_rank";

        public static final String TUTORIAL_CTA_TEXT = "text_how_to_play_cta";

        /**
         * Array key read by getTutorial.
         */
        public static final String TUTORIAL_ITEMS = "how_to_play_tutorial_items";

        public static final String LEADERBOARD_HEADER_TEXT = "text_leaderboard_header";

        public static final String LEADERBOARD_SORT_BY_TEXT = "text_leaderboard_sort_by";

        public static final String LEADERBOARD_WEEKLY_LIST_TEXT = "text_leaderboard_weekly_list";

        public static final String LEADERBOARD_ALL_USERS_LIST_TEXT = "text_leaderboard_all_users_list";

        public static final String LEADERBOARD_FRIENDS_LIST_TEXT = "text_leaderboard_friends_list";

        public static final String LEADERBOARD_ALL_TIME_LIST_TEXT = "text_leaderboard_all_time_list";

        public static final String LEADERBOARD_TOTAL_CURRENCY = "text_leaderboard_total_currency";

        public static final String GAME_SERVICE_BASE_URL = "base_url_game_service";

        public static final String GAME_LOADING_TEXT = "text_trivia_loading";

        public static final String EXIT_TEXT = "text_exit_popup_caption";

        public static final String EXIT_BUTTON_ACCEPT = "text_exit_popup_button_accept";

        public static final String EXIT_BUTTON_REJECT = "text_exit_popup_button_refuse";

        public static final String ELIMINATED_TEXT = "text_eliminated_popup_caption";

        public static final String ELIMINATED_BUTTON_TEXT = "text_eliminated_popup_button_accept";

        public static final String ELIMINATED_TITLE = "text_eliminated_popup_title";

        public static final String SPECTATOR_TEXT = "text_spectator_popup_caption";

        public static final String SPECTATOR_BUTTON_TEXT = "text_spectator_popup_button_accept";

        public static final String SPECTATOR_TITLE = "text_spectator_popup_title";

        public static final String RATE_TEXT = "text_rate_popup_caption";

        public static final String RATE_TITLE = "text_rate_popup_title";

        public static final String RATE_BUTTON_TEXT_YES = "text_rate_popup_button_accept";

        public static final String COMMON_BUTTON_ACCEPT = "common_button_accept";

        public static final String COMMON_BUTTON_DECLINE = "common_button_decline";

        public static final String VOUCHER_URL = "voucher_url_android";

        public static final String VOUCHER_DEEPLINK = "voucher_deeplink_android";

        public static final String DEMO_HEADER = "text_play_for_fun_header";

        public static final String DEMO_CAPTION = "text_play_for_fun_caption";

        public static final String DEMO_CTA_PLAY = "text_play_for_fun_cta_play";

        public static final String DEMO_CTA_WATCH = "text_play_for_fun_cta_watch";

        public static final String DEMO_CTA_CLOSE = "text_play_for_fun_cta_close";

        public static final String SPONSOR_LOGO_ENABLED = "sponsor_enable";

        public static final String SPONSOR_LOGO_URL = "sponsor_image";

        public static final String SPONSOR_LOGO_LINK = "sponsor_link";

        public static final String SPONSOR_LOGO_CAPTION = "text_sponsor_introduction";

        public static final String SPONSOR_ELIMINATION_ENABLE = "sponsor_elimination_enable";

        public static final String SPONSOR_ELIMINATION_IMAGE = "sponsor_elimination_image";

        public static final String SPONSOR_ELIMINATION_LINK = "sponsor_elimination_link";

        public static final String APP_HEADER_SPONSOR_LOGO_IMAGE = "app_header_sponsor_logo_image";

        public static final String APP_HEADER_TARGET = "app_header_target";

        public static final String APP_HEADER_CLICK = "app_header_click";

        public static final String LOBBY_WINNINGS_LABEL_TEXT = "text_lobby_winnings";

        public static final String LOBBY_AMOUNT_TILL_CASH_OUT_TEXT = "text_till_cashout";

        public static final String LOBBY_ZERO_CASH_OUT_TEXT = "text_zero_cashout";

        public static final String LOBBY_BALANCE_LABEL_TEXT = "text_lobby_balance";

        public static final String PUSH_SWITCH = "extra_lives_push_notification_reactivation_enabled";

        public static final String DISPLAY_DURATION_EXTRA_LIVES = "extra_lives_choice_duration";

        public static final String PUSH_PROMPT_IMAGE = "image_push_reactivation";

        public static final String PUSH_PROMPT_HEADER = "text_push_reactivation_header";

        public static final String PUSH_PROMPT_CAPTION = "text_push_reactivation_caption";

        public static final String PUSH_PROMPT_CTA = "text_push_reactivation_cta";

        public static final String PUSH_REWARD_HEADER = "text_push_reactivation_reward_header";

        public static final String PUSH_REWARD_CAPTION = "text_push_reactivation_reward_caption";

        public static final String PUSH_REWARD_CTA = "text_push_reactivation_reward_cta";

        public static final String EXTRA_LIFE_REWARD_CAPTION = "extra_life_reward_caption";

        public static final String CASH_OUT_CTA_TEXT = "text_cash_out_cta";

        public static final String CASH_OUT_HEADER_TEXT = "text_cash_out_header";

        public static final String CASH_OUT_BALANCE_TITLE_TEXT = "text_cash_out_title";

        public static final String CASH_OUT_DISCLAIMER_TEXT = "text_cash_out_disclaimer";

        public static final String CASH_OUT_NO_EMAIL_TEXT = "text_cash_out_no_email";

        public static final String CASH_OUT_INSUFFICIENT_BALANCE_TEXT = "text_cash_out_insufficient_balance";

        public static final String CASH_OUT_POPUP_TEXT = "text_cash_out_confirmation_popup_text";

        public static final String CASH_OUT_POPUP_OK_TEXT = "text_cash_out_confirmation_popup_ok";

        public static final String CASH_OUT_POPUP_CANCEL_TEXT = "text_cash_out_confirmation_popup_cancel";

        /**
         * Read as a float by getCashOutMinValue, with 0 when missing.
         */
        public static final String CASH_OUT_MIN_AMOUNT_VALUE = "cash_out_minimum_amount";

        public static final String PHONE_MAXIMUM_DIFFERENT_NUMBERS = "phone_maximum_different_numbers";

        public static final String PHONE_SMS_SENT_MAXIMUM_AMOUNT = "phone_sms_sent_maximum_amount";

        public static final String PHONE_SMS_SENT_MAXIMUM_AMOUNT_PERIOD = "phone_sms_sent_maximum_amount_period";

        public static final String COMMON_BUTTON_CANCEL = "common_button_cancel";

        public static final String PAYPAL_HEADER_TEXT = "text_paypal_header";

        public static final String PAYPAL_DESC_TEXT = "text_paypal_disclaimer";

        public static final String PAYPAL_FIELD_HINT = "text_paypal_email_field";

        public static final String PAYPAL_BTN_TEXT = "text_paypal_cta";

        public static final String VOUCHER_CODE_COPIED_TEXT = "text_voucher_clipboard";

        public static final String VOUCHER_DEFAULT_TITLE_TEXT = "text_voucher_title";

        public static final String VOUCHER_CUSTOM_TITLE_TEXT = "text_voucher_custom_title";

        public static final String VOUCHER_DEFAULT_CAPTION_TEXT = "text_voucher_caption";

        public static final String VOUCHER_CUSTOM_CAPTION_TEXT = "text_voucher_custom_caption";

        public static final String VOUCHER_COPY_CODE_BTN_TEXT = "text_voucher_copy_button";

        public static final String VOUCHER_VISIT_SPONSOR_BTN_TEXT = "text_voucher_link_button";

        public static final String NETWORK_ERROR_HEADER_TEXT = "text_error_header";

        public static final String NETWORK_ERROR_CAPTION_TEXT = "text_error_caption";

        public static final String NETWORK_ERROR_CTA_TEXT = "text_error_cta";

        public static final String EXTRA_LIVES_INGAME_HEADER = "text_extra_lives_ingame_header";

        public static final String EXTRA_LIVES_INGAME_CAPTION = "text_extra_lives_ingame_caption";

        public static final String EXTRA_LIVES_INGAME_CTA_ACCEPT = "text_extra_lives_ingame_accept_button";

        public static final String EXTRA_LIVES_INGAME_CTA_REJECT = "text_extra_lives_ingame_refuse_button";

        public static final String S3_BUCKET = "s3_bucket";

        public static final String S3_KEY_PREFIX = "s3_key_prefix";

        public static final String S3_URL_PREFIX = "s3_url_prefix";

        public static final String AWS_ACCESS_KEY_ID = "aws_access_key_id";

        public static final String AWS_SECRET_ACCESS_KEY = "aws_secret_access_key";

        public static final String AWS_REGION = "aws_region";

        public static final String GA_ID = "ga_id_android";

        /**
         * These five music_level_android_* keys feed the volume getters, each falling back to 1.0.
         */
        public static final String MUSIC_LEVEL_QUESTION = "music_level_android_question";

        public static final String MUSIC_LEVEL_ANSWER_CORRECT = "music_level_android_answer_correct";

        public static final String MUSIC_LEVEL_ANSWER_WRONG = "music_level_android_answer_wrong";

        public static final String MUSIC_LEVEL_LOBBY = "music_level_android_lobby";

        public static final String EXTRA_LIVES_VOLUME = "music_level_android_extra_lives_use";

        /**
         * Read as an int by getCountdownThreshold, with 0 when missing.
         */
        public static final String LOBBY_COUNTDOWN_THRESHOLD = "lobby_threshold_minutes_at_in";

        public static final String EXTRA_LIVES_CODE_REDEEMED_NOTIFICATION_ENABLED = "extra_lives_code_redeemed_notification_enabled";

        public static final String LOBBY_IN_PLAY_TITLE_TEXT = "text_play_header";

        public static final String LOBBY_IN_PLAY_DESC_TEXT = "text_play_caption";

        public static final String LOBBY_IN_PLAY_CTA_TEXT = "text_play_cta";

        public static final String VC_NAME = "text_virtual_currency_name";

        /**
         * Read by isVoucherEnabled, and VOUCHER_DURATION below by getVoucherLivePeriod as an int.
         */
        public static final String VOUCHER_ENABLED_FLAG = "voucher_enable";

        public static final String VOUCHER_DURATION = "voucher_duration";

        public static final String VOUCHER_CODE = "voucher_code";

        public static final String PUSH_POPUP_CTA_TEXT = "text_push_popup_cta";

        public static final String KEY_INTERSTITIAL_SWITCH_ENABLE = "interstitial_switch_enable";

        public static final String KEY_INTERSTITIAL_TEXT_TITLE = "interstitial_text_title";

        /**
         * Array key read by getInterstitialItems.
         */
        public static final String KEY_INTERSTITIAL_CONTENT = "interstitial_content";

        public static final String KEY_INTERSTITIAL_TEXT_BACK_BTN = "interstitial_text_back_button";

        public static final String KEY_INTERSTITIAL_TEXT_NOTIFICATION = "interstitial_text_notification";

        public static final String AD_AMOBILE_POSTROLL = "ad_amobile_postroll";

        public static final String AD_AMOBILE_POSTSPONSOR = "ad_amobile_postsponsor";

        public static final String AD_AMOBILE_PREROLL = "ad_amobile_preroll";

        public static final String AD_AMOBILE_PRESPONSOR = "ad_amobile_presponsor";

        public static final String AD_ATABLET_POSTROLL = "ad_atablet_postroll";

        public static final String AD_ATABLET_POSTSPONSOR = "ad_atablet_postsponsor";

        public static final String AD_ATABLET_PREROLL = "ad_atablet_preroll";

        public static final String AD_ATABLET_PRESPONSOR = "ad_atablet_presponsor";

        public static final String RATE_DISPLAY_ENABLED = "rate_display_enabled";

        public static final String RATE_DISPLAY_PROBABILITY = "rate_display_probability";

        public static final String SNS_ANDROID_TOPIC_ARN = "sns_android_topic_arn";

        public static final String SNS_ANDROID_APPLICATION_ARN = "sns_android_application_arn";

        public static final String ANDROID_SPECIAL_ACCOUNT_TICKET = "android_special_account_ticket";

        public static final String DEFAULT_CONTESTANT_ICON = "default_contestant_icon";

        public static final String DEFAULT_CONTESTANT_FILTER_LABEL = "default_contestant_filter_label";

        public static final String UPDATE_REACTIONS_FREQUENCY = "update_reactions_frequency";

        public static final String ERROR_NOT_SUPPORTED_OS_VERSION = "error_not_supported_os_version";

        /**
         * Holds a locale code that getDefaultLocale matches against the locale list ignoring case.
         */
        public static final String DEFAULT_RACECOURSE = "default_racecourse";

        public static final String KEY_USER_COUNT_GAME = "key_user_count_game";

        /**
         * Array key read by getXploreMenu, whose "submenu" elements carry flat sub_menu_tab_N_*
         * keys.
         */
        public static final String XPLORE_MENU = "xplore_menu";

        public static final String REGISTRATION_ERROR_UNSUPPORTED_CARRIER = "text_registration_error_unsupported_carrier";

        public static final String REGISTRATION_ERROR_INVALID_CODE = "text_registration_error_invalid_code";

        public static final String REGISTRATION_ERROR_INVALID_PHONE = "text_registration_error_invalid_phone";

        public static final String REGISTRATION_ERROR_GENERIC = "text_registration_error_generic";

        public static final String REGISTRATION_ERROR_RATE_LIMIT = "text_registration_error_rate_limit";

        public static final String PRIVACY_SETTINGS_TITLE = "text_privacy_title";

        public static final String PRIVACY_SETTINGS_HEADER = "text_privacy_header";

        public static final String PRIVACY_SETTINGS_CAPTION = "text_privacy_caption";

        public static final String PRIVACY_SETTINGS_SWITCH_ENABLED = "text_privacy_switch_enabled";

        public static final String PRIVACY_SETTINGS_SWITCH_DISABLED = "text_privacy_switch_disabled";

        public static final String KEY_TEXT_LOBBY2_BALANCE = "text_lobby2_balance";

        public static final String KEY_TEXT_LOBBY2_BALANCE_BUTTON = "text_lobby2_balance_button";

        public static final String KEY_TEXT_LOBBY2_RANK = "text_lobby2_rank";

        public static final String KEY_TEXT_LOBBY2_RANK_BUTTON = "text_lobby2_rank_button";

        public static final String KEY_TEXT_LOBBY2_CREDITS = "text_lobby2_credits";

        public static final String KEY_TEXT_LOBBY2_CREDITS_BUTTON = "text_lobby2_credits_button";

        public static final String KEY_TEXT_LOBBY2_EXTRA_LIVES = "text_lobby2_extra_lives";

        public static final String KEY_TEXT_LOBBY2_EXTRA_LIVES_BUTTON = "text_lobby2_extra_lives_button";

        public static final String KEY_TEXT_TRIVIA_AUDIO_ONLY_TITLE = "text_trivia_audio_only_title";

        public static final String KEY_TEXT_TRIVIA_AUDIO_SWITCH = "text_trivia_audio_switch";

        public static final String KEY_TEXT_TRIVIA_VIDEO_SWITCH_ENABLE = "text_trivia_video_switch";

        public static final String KEY_TRIVIA_VIDEO_SWITCH_ENABLE = "trivia_audio_switch_enabled";

        public static final String TEXT_EXTRA_LIVES_QUESTION_REWARD_HEADER = "text_extra_lives_question_reward_header";

        public static final String TEXT_EXTRA_LIVES_QUESTION_REWARD_CAPTION = "text_extra_lives_question_reward_caption";

        public static final String TEXT_EXTRA_LIVES_QUESTION_REWARD_CTA = "text_extra_lives_question_reward_cta";

        public static final String TEXT_EXTRA_LIFE_CODE_ENTRY_CAPTION = "text_extra_lives_code_entry_caption";

        public static final String TEXT_EXTRA_LIFE_CODE_ENTRY_HEADER = "text_extra_lives_code_entry_header";

        public static final String TEXT_EXTRA_LIFE_FOR_VIRTUAL_CURRENCY_HEADER = "text_extra_life_for_virtual_currency_header";

        public static final String TEXT_EXTRA_LIFE_FOR_VIRTUAL_CURRENCY_CTA = "text_extra_life_for_virtual_currency_cta";

        public static final String TEXT_EXTRA_LIFE_FOR_VIRTUAL_CURRENCY_CAPTION = "text_extra_life_for_virtual_currency_caption";

        public static final String TEXT_EXTRA_LIVES_REDEEMED_HEADER = "text_extra_lives_redeemed_header";

        public static final String TEXT_EXTRA_LIVES_REDEEMED_CAPTION_MULTI = "text_extra_lives_redeemed_caption_multi";

        public static final String TEXT_EXTRA_LIVES_REDEEMED_CAPTION_SINGLE = "text_extra_lives_redeemed_caption_single";

        public static final String TEXT_EXTRA_LIVES_REDEEMED_CTA = "text_extra_lives_redeemed_cta";

        public static final String TEXT_EXTRA_LIVES_SHARE_TITLE_ANDROID = "text_extra_lives_share_title_android";

        public static final String TEXT_EXTRA_LIVES_SHARE_MESSAGE_ANDROID = "text_extra_lives_share_message_android";

        public static final String TEXT_SPONSOR_ELIMINATION_INTRODUCTION = "text_sponsor_elimination_introduction";

        public static final String TEXT_ACCOUNT_SCREEN_EXTRA_LIVES_REFER_HEADER = "text_extra_lives_account_refer_header";

        public static final String TEXT_ACCOUNT_SCREEN_EXTRA_LIVES_REFER_CAPTION = "text_extra_lives_account_refer_caption";

        public static final String TEXT_EXTRA_LIVES_ACCOUNT_REFER_COPY_CODE_CAPTION = "text_extra_lives_account_refer_copy_code_caption";

        public static final String TEXT_EXTRA_LIVES_ACCOUNT_REFER_COPY_CODE_TOAST = "text_extra_lives_account_refer_copy_code_toast";

        public static final String TEXT_ACCOUNT_SCREEN_EXTRA_LIVES_REFER_CTA_SHARE = "text_extra_lives_account_refer_share_button";

        public static final String TEXT_ACCOUNT_SCREEN_EXTRA_LIVES_REFER_CTA_CODE = "text_extra_lives_account_refer_code_entry_button";

        /**
         * Same key string as TEXT_ACCOUNT_SCREEN_EXTRA_LIVES_REFER_HEADER, and the caption below
         * shares TEXT_ACCOUNT_SCREEN_EXTRA_LIVES_REFER_CAPTION's string, so each pair of constants
         * reads one value.
         */
        public static final String TEXT_REFER_CODE_ENTRY_SCREEN_HEADER = "text_extra_lives_account_refer_header";

        public static final String TEXT_REFER_CODE_ENTRY_SCREEN_CAPTION = "text_extra_lives_account_refer_caption";

        public static final String TEXT_REFER_CODE_ENTRY_SCREEN_CTA = "text_extra_lives_code_entry_cta";

        public static final String TEXT_REFER_CODE_ENTRY_SCREEN_FIELD = "text_extra_lives_code_entry_field";

        public static final String TEXT_ERROR_BAR_RETRYING = "text_error_bar_retrying";

        public static final String TEXT_ERROR_BAR_DISCONNECTED = "text_error_bar_disconnected";

        public static final String TEXT_ERROR_BAR_RECONNECTION = "text_error_bar_reconnection";

        public static final String TEXT_REGISTRATION_ERROR_RATE_LIMIT_BANNED = "text_registration_error_rate_limit_banned";

        public static final String TEXT_REGISTRATION_ERROR_RATE_LIMIT_TEMPORARY_BANNED = "text_registration_error_rate_limit_temporary_banned";


        public static final String TEXT_ODQ_HOME_PAGE_TITLE= "text_odq_homepage_title";
        public static final String TEXT_ODQ_HOMEPAGE_LIVE_TITLE = "text_odq_homepage_live_title";
        public static final String TEXT_ODQ_HOMEPAGE_CAPTION = "text_odq_homepage_caption";
        public static final String TEXT_ODQ_HOMEPAGE_LIVE_CAPTION = "text_odq_homepage_live_caption";
        public static final String TEXT_ODQ_HOMEPAGE_LIMITED_CAPTION = "text_odq_homepage_limited_caption";
        public static final String TEXT_ODQ_HOMEPAGE_PLAY_BUTTON = "text_odq_homepage_play_button";
        public static final String TEXT_ODQ_HOMEPAGE_QUIT_BUTTON = "text_odq_homepage_quit_button";
        public static final String GAME_OD_RESULT_CAPTION = "text_odq_trivia_results_caption";
        public static final String GAME_OD_RESULT_TITLE = "text_odq_trivia_results_title";
        public static final String GAME_OD_RESULT_BUTTON_CLOSE = "text_odq_trivia_results_quit_button";



        public static final String GAME_ON_DEMAND_BACKGROUND_IMAGE = "odq_background_image";
        public static final String GAME_ON_DEMAND_FIRST_QUESTION_DELAY= "odq_delay_first_question";
        public static final String GAME_ON_DEMAND_QUESTION_DURATION= "odq_delay_question";
        public static final String GAME_ON_DEMAND_QUESTION_ANSWER_DELAY= "odq_delay_question_answer";
        public static final String GAME_ON_DEMAND_QUESTION_RESULT_DURATION= "odq_delay_answer";
        public static final String GAME_ON_DEMAND_NEXT_QUESTION_DELAY= "odq_delay_answer_question";
        public static final String GAME_ON_DEMAND_QUIZ_RESULT_DELAY= "odq_delay_answer_result";

        public static final String ODQ_ENABLED = "odq_enable";
        public static final String ODQ_DAILY_LIMIT = "odq_daily_limit";
        public static final String ODQ_LIVE_LIMIT = "odq_live_limit";
        /**
         * Looked up in an event's custom fields by isPlayForFunEnabled, not in the settings
         * object.
         */
        public static final String PLAY_FOR_FUN_ENABLED = "play_for_fun_enabled";

        public static final String POLL_HEADER = "text_poll_header";

        public static final String PHENIX_BACKEND_URI = "streaming_phenix_backend_uri";
        public static final String PHENIX_STREAM_ROOM_ID = "streaming_phenix_room_id";


        public static final String FRIENDS_ENABLED = "friends_enable";

        public static final String FRIENDS_TEXT_TITLE = "friends_text_title";

        public static final String FRIENDS_TEXT_YES_BUTTON = "friends_text_yes_button";

        public static final String FRIENDS_TEXT_DESCRIPTION = "friends_text_description";

        public static final String FRIENDS_TEXT_DESCRIPTION_NO_FRIENDS = "friends_text_description_no_friends";

        public static final String FRIENDS_TEXT_FRIEND = "friends_text_friend";

        public static final String FRIENDS_TEXT_INVITE = "friends_text_invite";

        public static final String FRIENDS_TEXT_PENDING = "friends_text_pending";

        public static final String FRIENDS_TEXT_ADDED = "friends_text_added";

        public static final String FRIENDS_TEXT_CONFIRMATION_ADD = "friends_text_add";

        public static final String FRIENDS_TEXT_CONFIRMATION_REMOVE = "friends_text_remove";

        public static final String FRIENDS_TEXT_HINT_SEARCH = "friends_text_hint_search";

        public static final String FRIENDS_TEXT_ERROR_SEARCH = "friends_text_error_search";

        public static final String FRIENDS_TEXT_REFUSE = "friends_text_refuse";

        public static final String COMMON_BUTTON_ADD = "common_button_add";

        public static final String COMMON_BUTTON_REMOVE = "common_button_remove";
        public static final String TEXT_VIRTUAL_CURRENCY_EXCHANGE_CAPTION = "text_virtual_currency_exchange_caption";

        public static final String TEXT_VIRTUAL_CURRENCY_EXCHANGE_CTA = "text_virtual_currency_exchange_cta";

        public static final String TEXT_VIRTUAL_CURRENCY_EXCHANGE_SUBHEADER="text_virtual_currency_exchange_subheader";
        /**
         * Read by getTabs without a presence check, so an absent key gives a null list.
         */
        public static final String TABS = "tabs";

        public static final String GAME_OD_RESULT_TITLE_ADVERTISING = "text_odq_trivia_advertising_title";

        public static final String GAME_OD_RESULT_BUTTON_RESTART = "text_odq_trivia_results_retry_button";

        public static final String GAME_OD_QUIT_TITLE = "text_odq_trivia_quit_title";

        public static final String GAME_OD_QUIT_BUTTON_OK = "text_odq_trivia_quit_ok_button";

        public static final String GAME_OD_QUIT_BUTTON_CANCEL = "text_odq_trivia_quit_cancel_button";

        public static final String SHARE_TEXT_TEMPLATE = "share_text";
        public static final String SELFIE_FILTERS_SHARE_TEMPLATE = "selfie_filters_share_text";
        public static final String SELFIE_FILTERS_HINT_TEXT= "selfie_filters_hint_text";
        public static final String SELFIE_FILTERS_SHARE_LABEL_TEXT= "selfie_filters_share_label_text";
        public static final String SELFIE_FILTERS_SAVE_LABEL_TEXT= "selfie_filters_save_label_text";



        public static final String SSTO_COUNTDOWN_TEXT = "ssto_countdown_text";
        public static final String SSTO_CLOSE_BUTTON_IMAGE = "ssto_close_button_image";


        /**
         * Array keys read by getHelpItems and getDailyRewards.
         */
        public static final String ACCOUNT_HELP_ITEMS = "account_help_items";
        public static final String DAILY_REWARDS = "daily_rewards";
        public static final String ACCOUNT_NOTIFICATIONS_HEADER_TEXT = "text_notifications_header";
        public static final String ACCOUNT_NOTIFICATIONS_ENABLED_TEXT = "text_notifications_option_enabled";
        public static final String ACCOUNT_NOTIFICATIONS_DISABLED_TEXT = "text_notifications_option_disabled";

        public static final String REPORT_A_PROBLEM_BUTTON = "report_a_problem_button";

        public static final String REPORT_A_PROBLEM_EMAIL = "report_a_problem_email";

        public static final String REPORT_A_PROBLEM_TITLE = "report_a_problem_title";

        public static final String REPORT_A_PROBLEM_SUBTITLE = "report_a_problem_subtitle";

        public static final String REPORT_A_PROBLEM_QUESTION = "report_a_problem_question";

        public static final String REPORT_A_PROBLEM_NAME = "report_a_problem_name";

        public static final String REPORT_A_PROBLEM_PHONE = "report_a_problem_phone";

        public static final String REPORT_A_PROBLEM_SUBMIT = "report_a_problem_submit";

        public static final String REPORT_A_PROBLEM_ERROR_BODY = "report_a_problem_error_body";

        public static final String REPORT_A_PROBLEM_ERROR_BUTTON = "report_a_problem_error_button";

        public static final String REPORT_A_PROBLEM_ERROR_TITLE = "report_a_problem_error_title";
    }
}
