/*
 * Stand-in for uk.co.evrato.lvis.model.elements.Data of the maker's LViS real-time SDK (not
 * available here): a frame that only carries content (reveal steps, quiz results).
 */
package uk.co.evrato.lvis.model.elements;

import uk.co.evrato.lvis.model.elements.base.Frame;

public class Data extends Frame {
}
