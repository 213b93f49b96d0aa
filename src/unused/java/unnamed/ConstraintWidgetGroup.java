/*
 * A widget group whose children sit in an array that starts with four slots; only the first
 * childCount slots are used. collectHits adds every child to the given anchor before resolving any
 * of them, so resolution sees all children already added. addToSolver adds nothing.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintWidgetGroup extends ConstraintWidget implements HelperWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void addToSolver(SolverSystem system) {

    }

    public void collectHits(ArrayList<ResolutionAnchor> anchors, int orientation, ResolutionAnchor anchor) {
        for(int i = 0; i < this.childCount; ++i) {
            anchor.add(this.children[i]);
        }

        for(int i = 0; i < this.childCount; ++i) {
            LayoutSolver.resolveAnchor(this.children[i], orientation, anchors, anchor);
        }

    }
}
