/*
 * Stand-in for uk.co.evrato.lvis.model.elements.Prediction of the maker's LViS real-time SDK (not
 * available here). The app only tells it apart by class and content type.
 */
package uk.co.evrato.lvis.model.elements;

import uk.co.evrato.lvis.model.elements.base.BasePoll;

public class Prediction extends BasePoll {
}
