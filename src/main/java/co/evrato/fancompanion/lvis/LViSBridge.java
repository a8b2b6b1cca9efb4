/*
 * Classifies LViS events and elements, and reads their custom fields as plain values. An event's
 * kind comes from the string in its "event_type" custom field. An element's kind comes from its
 * Java class plus an exact match of its content type string against ContentType. Parser reads
 * named keys from an element's custom fields or question JSON, and returns an empty string, empty
 * array or false when a key is absent. Every method is static and keeps no state, so checks and
 * reads can run in any order.
 */
package co.evrato.fancompanion.lvis;

import android.text.TextUtils;

import co.evrato.fancompanion.common.tools.UrlTools;

import com.google.gson.JsonArray;

import uk.co.evrato.lvis.model.Event;
import uk.co.evrato.lvis.model.elements.Data;
import uk.co.evrato.lvis.model.elements.FlexiPoll;
import uk.co.evrato.lvis.model.elements.Prediction;
import uk.co.evrato.lvis.model.elements.RegularPoll;
import uk.co.evrato.lvis.model.elements.Trivia;
import uk.co.evrato.lvis.model.elements.base.BasePoll;
import uk.co.evrato.lvis.model.elements.base.Element;
import uk.co.evrato.lvis.model.elements.base.Frame;

public class LViSBridge {

    // EVENT TYPES
    public class EventType {
        /**
         * The isXEvent methods compare these values exactly against the event's "event_type"
         * custom field.
         */
        public static final String LATEST = "latest";
        public static final String LATEST_24_PLUS = "latest_24_plus";
        public static final String LIVE = "live";
        public static final String VOTE = "vote";
    }

    public class ContentType {
        /**
         * These values are matched exactly, and case-sensitively, against an element's
         * getContentType(). The same string can mean different things on different element
         * classes.
         */
        public static final String GALLERY = "image_gallery";
        public static final String RATER = "rater";
        public static final String RATER_2 = "rater-2";
        public static final String AUDITION_GAME = "audition_game";
        public static final String QUIZ = "quiz";
        public static final String VIDEO = "video";
        public static final String SHOW_TWEET = "stweet";
        public static final String SIXTH_SENSE_SEMI = "sixth-sense-semi";
        public static final String SIXTH_SENSE_AUDITIONS = "sixth-sense-auditions";
        public static final String QUESTION = "question";
        public static final String EMOTE_A_LONG = "emote_a_long";
        public static final String LIVE_PLAY = "live_play";
        public static final String RANKING_POLL = "ranking-poll";
        public static final String ARTICLE = "article";
        public static final String INSTAGRAM = "sinstagram";
        public static final String SWINGOMETER = "swingometer";
        public static final String MPU = "mpu";
        public static final String PROMO_TILE = "promo_tile";
        public static final String PROMO = "promo";
        public static final String SSTO = "ssto";
        public static final String AD_SCROLLER = "ad_scroller";
        public static final String LIVE_PLAY_RESULTS = "live_play_results";
        public static final String WEB_VIEW = "web_view";
        public static final String COMPOSITE_VOTE = "composite-vote";
        public static final String VOTE = "vote";
        public static final String SWIPER = "swiper";
    }

    public class CellType {
        public static final String HERO = "hero";
    }

    // EVENTS
    public static boolean isVoteEvent(Event event) {
        // Returns false when custom fields are null or have no "event_type". A value that Gson
        // cannot read as a string throws instead of returning false.
        return (event.getCustomFields() != null && event.getCustomFields().has("event_type") && event.getCustomFields().get("event_type").getAsString().equals(EventType.VOTE));
    }

    public static boolean isLatest24PlusEvent(Event event) {
        // Matching is exact, so "latest_24_plus" satisfies only this check and not isLatestEvent.
        // An event therefore matches at most one of the four event checks.
        return (event.getCustomFields() != null && event.getCustomFields().has("event_type") && event.getCustomFields().get("event_type").getAsString().equals(EventType.LATEST_24_PLUS));
    }

    public static boolean isLatestEvent(Event event) {
        return (event.getCustomFields() != null && event.getCustomFields().has("event_type") && event.getCustomFields().get("event_type").getAsString().equals(EventType.LATEST));
    }

    public static boolean isLiveEvent(Event event) {
        return (event.getCustomFields() != null && event.getCustomFields().has("event_type") && event.getCustomFields().get("event_type").getAsString().equals(EventType.LIVE));
    }

    // ELEMENTS
    public static boolean isPollElement(Element element) {
        // True for any RegularPoll whatever its content type, so raters, quizzes and swipers also
        // pass. Callers that need a specific kind must test it before this check.
        return element instanceof RegularPoll;
    }

    public static boolean isPredictionElement(Element element) {
        // True for every Prediction, including sixth-sense-auditions elements.
        return element instanceof Prediction;
    }

    public static boolean isProfileElement(Data data) {
        // Takes a Data rather than an Element. A missing or null custom fields object gives false.
        // When the key is present, its JSON value is read as a boolean.
        if (data.getCustomFields() != null && data.getCustomFields().has("is_profile")) return data.getCustomFields().get("is_profile").getAsBoolean();
        return false;
    }

    public static boolean isRaterElement(Element element) {
        // RegularPoll checks call getContentType().equals(...), so they expect a non-null content
        // type. The Data checks that put the constant first simply return false when the type is
        // null.
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.RATER);
    }

    public static boolean isAuditionGameElement(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.AUDITION_GAME);
    }

    public static boolean isQuizElement(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.QUIZ);
    }

    public static boolean isVideoElement(Element element) {
        // Constant-first comparison: a Data with a null content type yields false here.
        return element instanceof Data && ContentType.VIDEO.equals(((Data) element).getContentType());
    }

    public static boolean isShowTweetElement(Element element) {
        return element instanceof Data && ContentType.SHOW_TWEET.equals(((Data) element).getContentType());
    }

    public static boolean isSixthSenseSemiElement(Element element) {
        // Sixth-sense-semi is a RegularPoll, whereas sixth-sense-auditions below must be a
        // Prediction.
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.SIXTH_SENSE_SEMI);
    }

    public static boolean isSixthSenseAuditionsElement(Element element) {
        return element instanceof Prediction && ((Prediction) element).getContentType().equals(ContentType.SIXTH_SENSE_AUDITIONS);
    }

    public static boolean isGameShowTriviaElement(Element element) {
        // Trivia elements count only when their content type is exactly "question".
        return element instanceof Trivia && ContentType.QUESTION.equals(((Trivia) element).getContentType());
    }

    public static boolean isEmoteAlongElement(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.EMOTE_A_LONG);
    }

    public static boolean isLivePlayElement(Element element) {
        // Tests the BasePoll type rather than one concrete poll class. Live-play results, by
        // contrast, are a Data element (see isLivePlayResults).
        return element instanceof BasePoll && ((BasePoll) element).getContentType().equals(ContentType.LIVE_PLAY);
    }

    public static boolean isRankingPollElement(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.RANKING_POLL);
    }

    public static boolean isArticleElement(Element element) {
        return element instanceof Data && ((Data) element).getContentType().equals(ContentType.ARTICLE);
    }

    public static boolean isGalleryElement(Element element) {
        return element instanceof Data && ((Data) element).getContentType().equals(ContentType.GALLERY);
    }

    public static boolean isInstagramElement(Element element) {
        return element instanceof Data && ContentType.INSTAGRAM.equals(((Data) element).getContentType());
    }

    public static boolean isSwingometerElement(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.SWINGOMETER);
    }

    public static boolean isRater2Element(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.RATER_2);
    }

    public static boolean isMPUElement(Element element) {
        return element instanceof Data && ContentType.MPU.equals(((Data) element).getContentType());
    }

    public static boolean isGTLElement(Element element) {
        // Matches the "web_view" content type; Parser.getGTLUrl reads this element's "url" field.
        return element instanceof Data && ContentType.WEB_VIEW.equals(((Data) element).getContentType());
    }

    public static boolean isPromoTileElement(Element element) {
        return element instanceof Data && ContentType.PROMO_TILE.equals(((Data) element).getContentType());
    }

    public static boolean isPromoElement(Element element) {
        return element instanceof Data && ContentType.PROMO.equals(((Data) element).getContentType());
    }

    public static boolean isSwiperElement(Element element) {
        return element instanceof RegularPoll && ((RegularPoll) element).getContentType().equals(ContentType.SWIPER);
    }

    public static boolean isVoteElement(Element element) {
        // Needs a FlexiPoll typed exactly "vote"; a "composite-vote" FlexiPoll fails here and
        // passes isCompositeVoteElement.
        return element instanceof FlexiPoll && ContentType.VOTE.equals(((FlexiPoll) element).getContentType());
    }

    public static boolean isAdScrollerElement(Element element) {
        return element instanceof Data && ContentType.AD_SCROLLER.equals(((Data) element).getContentType());
    }

    public static boolean isSSTOElement(Element element) {
        return element instanceof Data && ((Data) element).getContentType().equals(ContentType.SSTO);
    }

    public static boolean isLivePlayResults(Element element) {
        return element instanceof Data && ((Data) element).getContentType().equals(ContentType.LIVE_PLAY_RESULTS);
    }

    public static boolean isCompositeVoteElement(Element element) {
        return element instanceof FlexiPoll && ContentType.COMPOSITE_VOTE.equals(((FlexiPoll) element).getContentType());
    }

    public static boolean isSSTOPromoElement(Element element) {
        // Two steps: the element must first be Data with content type "ssto", then its custom
        // field "type" must equal "promo". For example, ssto with type "promo" gives true, and
        // ssto with type "banner" gives false. Custom fields must be non-null here, since this
        // method does not check them.
        if (isSSTOElement(element)) {
            Data data = (Data) element;
            if (data.getCustomFields().has("type")) {
                String type = data.getCustomFields().get("type").getAsString();
                if (type.equals("promo")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Getters here map one JSON key each onto getCustomField or getQuestionString. A missing key
     * never yields null, only an empty string, an empty array or false.
     */
    public static class Parser {

        /**
         * A null element gives "". A non-null element must be a Frame, or the cast throws. A
         * present key is read with getAsString, so numbers and booleans come back as their text,
         * such as "true".
         */
        public static String getCustomField(Element element, String field) {
            if (element != null) {
                Frame frame = (Frame) element;
                if (frame.getCustomFields().has(field)) {
                    return frame.getCustomFields().get(field).getAsString();
                }
            }
            return "";
        }

        public static String getQuestionString(Element element, String key) {
            // The instanceof test also covers null, which gives "". The poll's question must be a
            // JSON object, or getAsJsonObject throws.
            if (element instanceof BasePoll) {
                BasePoll regularPoll = (BasePoll) element;
                if (regularPoll.getQuestion().getAsJsonObject().has(key)) {
                    return regularPoll.getQuestion().getAsJsonObject().get(key).getAsString();
                }
            }
            return "";
        }

        public static String getQuestionShortTitle(Element element) {
            return getQuestionString(element, "short_title_text");
        }

        public static boolean isSecret(Element element) {
            // String.valueOf(true) is "true", and the comparison is exact and case-sensitive. So
            // "TRUE", "1" or a missing key all give false. getDataVideo360, getDataVideoNoads,
            // getDataAdvertorial and getVideoAutoplay follow the same rule.
            return String.valueOf(true).equals(getCustomField(element, "secret_mode"));
        }

        public static String getQuestionImageUrl(Element element) {
            // The raw "url" value, which is "" when absent, is always passed through
            // UrlTools.fixUrl.
            return UrlTools.fixUrl(getQuestionString(element, "url"));
        }

        public static String getQuestionImageText(Element element) {
            return getQuestionString(element, "text");
        }

        public static String getDataWebUrl(Element element) {
            return getCustomField(element, "web_url");
        }

        public static String getDataVideoUrl(Element element) {
            return getCustomField(element, "video_url");
        }

        public static String getDataCategory(Element element) {
            return getCustomField(element, "category");
        }

        public static JsonArray getDataPics(Element element) {
            // No null or type guard: the element must be a non-null Data. A missing "images" key
            // returns a new empty array, so callers can iterate without checking.
            Data data = (Data) element;
            if (data.getCustomFields().has("images")) {
                return data.getCustomFields().get("images").getAsJsonArray();
            }
            return new JsonArray();
        }

        public static String getDataAvailableAt(Element element) {
            return getCustomField(element, "available_at");
        }

        public static String getDataDeepLink(Element element) {
            return getCustomField(element, "deep_link");
        }

        public static String getDataTitleText(Element element) {
            return getCustomField(element, "title_text");
        }

        public static String getDataTitleImage(Element element) {
            // "title_image" is shared: the MPU, ad scroller, promo tile and SSTO image getters
            // read the same key through the same fixUrl call.
            return UrlTools.fixUrl(getCustomField(element, "title_image"));
        }

        public static boolean getDataVideo360(Element element) {
            return String.valueOf(true).equals(getCustomField(element, "360_video"));
        }

        public static boolean getDataVideoNoads(Element element) {
            return String.valueOf(true).equals(getCustomField(element, "noads"));
        }

        public static boolean getDataAdvertorial(Element element) {
            return String.valueOf(true).equals(getCustomField(element, "advertorial"));
        }

        public static long getTwitterId(Element element) {
            try {
                Data data = (Data) element;
                // Any failure in this block returns 1: a missing key, a non-Data element, an empty
                // final segment or a non-numeric id.
                String string = data.getCustomFields().get("tweet_id").getAsString();
                String []parts = string.split("/");
                // Takes the last "/" segment, deletes every "L" and "l", then drops any query. For
                // example, "a/b/12345L?s=20" becomes "12345L?s=20", then "12345?s=20", then
                // "12345".
                String tweetId = parts[parts.length -1].replace("L", "").replace("l", "").split("\\?")[0];
                return Long.valueOf(tweetId);
            } catch (Exception e) {
                return 1;
            }
        }

        public static String getInstagramVideoUrl(Element element) {
            return getCustomField(element, "video_url");
        }

        public static String getInstagramStatusUrl(Element element) {
            return getCustomField(element, "status_link");
        }

        public static String getInstagramTagline(Element element) {
            return getCustomField(element, "tagline");
        }

        public static boolean getVideoAutoplay(Element element) {
            return String.valueOf(true).equals(getCustomField(element, "autoplay"));
        }

        public static String getVideoWarningTitle(Element element) {
            return getCustomField(element, "guidance_warning");
        }

        public static String getMPUName(Element element) {
            // MPU, ad scroller and SSTO names all read the same "name" key.
            return getCustomField(element, "name");
        }

        public static String getMPUImageUrl(Element element) {
            return UrlTools.fixUrl(getCustomField(element, "title_image"));
        }

        public static String getMPUClickUrl(Element element) {
            return getCustomField(element, "click_url");
        }

        public static String getMPUClickTarget(Element element) {
            String clickTarget = getCustomField(element, "click_target");
            // TextUtils.isEmpty treats a missing key ("") as empty, so both a missing and an empty
            // click_target give "external".
            return TextUtils.isEmpty(clickTarget) ? "external" : clickTarget;
        }

        public static String getMPUTrackingUrl(Element element) {
            return getCustomField(element, "tracking_url");
        }

        public static String getGTLUrl(Element element) {
            return getCustomField(element, "url");
        }

        public static String getAdScrollerName(Element element) {
            return getCustomField(element, "name");
        }

        public static String getAdScrollerUrl(Element element) {
            return getCustomField(element, "url");
        }

        public static String getAdScrollerImageUrl(Element element) {
            return UrlTools.fixUrl(getCustomField(element, "title_image"));
        }

        public static String getShortTitle(Element element) {
            return getCustomField(element, "short_title_text");
        }

        public static String getPromoTileImageUrl(Element element) {
            return UrlTools.fixUrl(getCustomField(element, "title_image"));
        }

        public static String getPromoTileLabel(Element element) {
            return getCustomField(element, "label");
        }

        public static String getPromoTileUrl(Element element) {
            // Unlike the ad scroller, SSTO and GTL getters, which read "url", promo tiles use the
            // key "uri".
            return getCustomField(element, "uri");
        }

        public static String getSSTOName(Element element) {
            return getCustomField(element, "name");
        }

        public static String getSSTOImageUrl(Element element) {
            return UrlTools.fixUrl(getCustomField(element, "title_image"));
        }

        public static String getSSTOUrl(Element element) {
            return getCustomField(element, "url");
        }

        public static String getSwiperAdTitle(Element element) {
            return getCustomField(element, "advert_title");
        }

        public static String getBannerAdTitle(Element element) {
            return getCustomField(element, "banner_title");
        }

        public static String getChromelessUrl(Element element) {
            return getCustomField(element, "chromeless_url");
        }
    }
}
