/*
 * Groups constraint widgets into resolution anchors, one list per orientation. resolveAnchor finds
 * an anchor for a widget and places it there: a matching or passed anchor, one merged from both,
 * one taken from a group's child, or a new one. It then records that anchor's id on the widget and
 * asks the widget's sides in that orientation to collect dependents into the same anchor.
 * findWidgetById looks anchors up by id, and needsResolution tests behavior codes.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutSolver {
    /*
     * Finds or creates the anchor that the widget belongs to in the given
     * orientation, adds the widget to it and follows its connections.
     *
     * @param orientation 0: horizontal, 1: vertical
     */
    public static ResolutionAnchor resolveAnchor(ConstraintWidget widget, int orientation,
                                                 ArrayList<ResolutionAnchor> orientationAnchors, ResolutionAnchor resolutionAnchor) {
        // An id of -1 marks a widget with no anchor yet in this orientation.
        int orientationId = (orientation == 0) ? widget.horizontalAnchorId : widget.verticalAnchorId;
        // If the widget already belongs to the passed anchor, it is returned at once without
        // re-adding or walking connections; an unassigned widget falls through with the passed
        // anchor unchanged.
        if (orientationId == -1 || (resolutionAnchor != null && orientationId == resolutionAnchor.id)) {
            if (orientationId != -1) {
                return resolutionAnchor;
            }
        } else {
            // The widget already has an anchor in the list, so any passed anchor is merged into it
            // with moveTo and removed from the list, and the found anchor becomes the result; if
            // no id matches, the passed anchor is kept.
            for (int a = 0; a < orientationAnchors.size(); a++) {
                ResolutionAnchor anchor = orientationAnchors.get(a);
                if (anchor.id == orientationId) {
                    if (resolutionAnchor != null) {
                        resolutionAnchor.moveTo(orientation, anchor);
                        orientationAnchors.remove(resolutionAnchor);
                    }
                    resolutionAnchor = anchor;
                    break;
                }
            }
        }
        // With still no anchor, a group tries to reuse the anchor of its first child that has an
        // id in this orientation; failing that, a fresh anchor is created, and either one is
        // appended to the list.
        if (resolutionAnchor == null) {
            if (widget instanceof ConstraintWidgetGroup) {
                ConstraintWidgetGroup group = (ConstraintWidgetGroup) widget;
                int widgetId = -1;
                // The loop breaks at the first child with an id, so widgetId ends at -1 when no
                // child has one or there are no children.
                for (int i = 0; i < group.childCount; i++) {
                    ConstraintWidget w = group.children[i];
                    if (orientation == 0 && (widgetId = w.horizontalAnchorId) != -1) {
                        break;
                    }
                    if (orientation == 1 && (widgetId = w.verticalAnchorId) != -1) {
                        break;
                    }
                }
                if (widgetId != -1) {
                    for (int a = 0; a < orientationAnchors.size(); a++) {
                        ResolutionAnchor anchor = orientationAnchors.get(a);
                        if (anchor.id == widgetId) {
                            resolutionAnchor = anchor;
                            break;
                        }
                    }
                }
            }
            if (resolutionAnchor == null) {
                resolutionAnchor = new ResolutionAnchor(orientation);
            }
            orientationAnchors.add(resolutionAnchor);
        }
        // Connections are walked only when addWidget returns true.
        if (resolutionAnchor.addWidget(widget)) {
            if (widget instanceof Barrier) {
                Barrier barrier = (Barrier) widget;
                // A barrier's own anchor is walked in the opposite orientation: barrierType 0
                // gives orientation 1, and any other type gives 0.
                int orientationB1 = (barrier.barrierType == 0) ? 1 : 0;
                barrier.barrierAnchor.collectDependents(orientationB1, orientationAnchors, resolutionAnchor);
            }
            // Horizontal walks the left and right sides, vertical walks top, baseline and bottom,
            // and the center anchor is walked in both cases.
            if (orientation == 0) {
                widget.horizontalAnchorId = resolutionAnchor.id;
                widget.leftAnchor.collectDependents(orientation, orientationAnchors, resolutionAnchor);
                widget.rightAnchor.collectDependents(orientation, orientationAnchors, resolutionAnchor);
            } else {
                widget.verticalAnchorId = resolutionAnchor.id;
                widget.topAnchor.collectDependents(orientation, orientationAnchors, resolutionAnchor);
                widget.baselineAnchor.collectDependents(orientation, orientationAnchors, resolutionAnchor);
                widget.bottomAnchor.collectDependents(orientation, orientationAnchors, resolutionAnchor);
            }
            widget.centerAnchor.collectDependents(orientation, orientationAnchors, resolutionAnchor);
        }
        return resolutionAnchor;
    }

    /*
     * Returns the anchor with the given id, or null if there is none.
     */
    public static ResolutionAnchor findWidgetById(ArrayList<ResolutionAnchor> anchors, int chainId) {
        int count = anchors.size();
        // The scan is linear and the first match wins, so a later anchor with the same id is never
        // returned.
        for (int i = 0; i < count; i++) {
            ResolutionAnchor anchor = anchors.get(i);
            if (chainId == anchor.id) {
                return anchor;
            }
        }
        return null;
    }

    public static boolean needsResolution(int horizontalLayout, int verticalLayout, int horizontalBehavior, int verticalBehavior) {
        // True if either axis has behavior 1 or 2, or behavior 4 with a layout other than 2; for
        // example, horizontal behavior 4 with layout 2 and vertical behavior 0 gives false.
        return horizontalBehavior == 1 || horizontalBehavior == 2 || (horizontalBehavior == 4 && horizontalLayout != 2)
                || verticalBehavior == 1 || verticalBehavior == 2 || (verticalBehavior == 4 && verticalLayout != 2);
    }
}
