// Stand-in for the host GUI's move node: its motion type and TCP.
package gui.program;

import com.ur.polyscope.move.viewfacade.MoveMotionDefiningNode;
import com.ur.polyscope.move.viewfacade.MoveTCP;

public class MotionDefiningNode extends ProgramNode implements MoveMotionDefiningNode {
    public enum MotionType { MOVE_J, MOVE_L, MOVE_P, PROCESS_MOVE }

    private MotionType motionType = MotionType.MOVE_J;
    private MoveTCP tcp;

    public MotionType getMotionType() {
        return motionType;
    }

    public void setMotionType(MotionType motionType) {
        this.motionType = motionType;
    }

    public void setTcp(MoveTCP tcp) {
        this.tcp = tcp;
    }

    public TcpReference getTcpReference() {
        return tcp == null ? null : () -> tcp;
    }
}
