/*
 * Holds event settings (prize, timings, feature flags, sponsor image and two margins) and lets
 * Android pass them between components as a Parcelable. writeToParcel flattens the fields, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package co.evrato.fancompanion.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventData implements Parcelable {

    /**
     * CREATOR is the static field Android looks up to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel in) {
            return new EventData(in);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };
    public String prize_currency;
    public float prize_amount;
    public long startTime;
    public int current_concurrency;
    public long winners_results_duration;
    public float question_hide_delay;
    public float question_results_duration;
    public boolean long_answer_enable;
    public boolean event_sponsor_enable;
    public String event_sponsor_image;
    public boolean event_sponsor_advertising_title_enable;
    public boolean trivia_audio_switch_enabled;
    public int quipp_logo_margin_android;
    public int quipp_for_fun_logo_margin_android;

    /**
     * Leaves every field at its Java default: null strings, zero numbers, false flags.
     */
    public EventData() {
    }

    /**
     * Reads must match writeToParcel exactly in order and type. That order is its own, not the
     * field declaration order, so prize_amount comes before prize_currency. Moving or adding a
     * read without the matching write shifts every later value.
     */
    public EventData(Parcel in) {
        prize_amount = in.readFloat();
        prize_currency = in.readString();
        startTime = in.readLong();
        current_concurrency = in.readInt();
        question_hide_delay = in.readFloat();
        question_results_duration = in.readFloat();
        winners_results_duration = in.readLong();
        // Flags travel as text: true is written as "true" and Boolean.valueOf turns it back into
        // true, while null or any other text reads as false.
        long_answer_enable = Boolean.valueOf(in.readString());
        trivia_audio_switch_enabled = Boolean.valueOf(in.readString());
        event_sponsor_enable = Boolean.valueOf(in.readString());
        event_sponsor_advertising_title_enable = Boolean.valueOf(in.readString());
        quipp_logo_margin_android = in.readInt();
        quipp_for_fun_logo_margin_android = in.readInt();
        event_sponsor_image = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(prize_amount);
        dest.writeString(prize_currency);
        dest.writeLong(startTime);
        dest.writeInt(current_concurrency);
        dest.writeFloat(question_hide_delay);
        dest.writeFloat(question_results_duration);
        dest.writeLong(winners_results_duration);
        dest.writeString(String.valueOf(long_answer_enable));
        dest.writeString(String.valueOf(trivia_audio_switch_enabled));
        dest.writeString(String.valueOf(event_sponsor_enable));
        dest.writeString(String.valueOf(event_sponsor_advertising_title_enable));
        dest.writeInt(quipp_logo_margin_android);
        dest.writeInt(quipp_for_fun_logo_margin_android);
        dest.writeString(event_sponsor_image);
    }
}
