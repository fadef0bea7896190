// Stand-in for the host GUI's position node: its type, its move node and its taught position.
package gui.program.position;

import com.ur.monitor.RobotState;
import com.ur.polyscope.move.Position;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import gui.program.MotionDefiningNode;
import gui.program.ProgramNode;
import javax.swing.tree.TreeNode;

public class PositionNode extends ProgramNode {
    private PositionNodeType type = PositionNodeType.FIXED;
    private Position position;

    public PositionNodeType getType() {
        return type;
    }

    public void setType(PositionNodeType type) {
        this.type = type;
        fireChanged();
    }

    public MotionDefiningNode getMotionDefiningNode() {
        for (TreeNode each = getParent(); each != null; each = each.getParent()) {
            if (each instanceof MotionDefiningNode) {
                return (MotionDefiningNode) each;
            }
        }
        return null;
    }

    public void setPosition(Position position) {
        this.position = position;
        fireChanged();
    }

    public Position getPosition() {
        return position;
    }

    public void setPositionFrom(RobotState robotState) {
        setPosition(new Position(robotState.jointPosition, robotState.tool));
    }

    public void setKinematicFlags(int kinematicFlags) {
    }
}
