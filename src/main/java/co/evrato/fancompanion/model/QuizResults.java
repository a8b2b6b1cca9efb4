/*
 * Plain holder for prize totals, a currency, a winner list and a winner count.
 */
package co.evrato.fancompanion.model;

import java.util.List;

import uk.co.evrato.gslgameengine.model.entity.Winner;

public class QuizResults {

    public float total_prize;
    public float prize;
    public String currency;
    public List<Winner> winners;
    public int winners_count;

}
