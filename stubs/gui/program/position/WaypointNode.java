// Stand-in for the host GUI's waypoint: a named position node whose position linked waypoints share.
package gui.program.position;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.polyscope.move.Position;
import com.ur.polyscope.move.PositionReference;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.view.variables.core.Variable;
import gui.commandpanels.WaypointCard;
import gui.program.MotionDefiningNode;

public class WaypointNode extends PositionNode implements NamedEntity, PositionReference {
    public static final String DEFAULT_NAME = "Waypoint";

    public boolean isGettingFromPosition;
    private String name = DEFAULT_NAME;
    private SharedPosition shared = new SharedPosition();
    private Position relativeFrom;
    private Variable variable;
    private boolean stopPoint = true;
    private boolean useSharedBlendParameter = true;
    private double blendRadius = 0.05;

    private static class SharedPosition {
        Position position;
        int users = 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        fireChanged();
    }

    public void textHasChanged() {
        fireChanged();
    }

    public Class<?> getCardClass() {
        return WaypointCard.class;
    }

    public boolean isLinkable() {
        return getType() == PositionNodeType.FIXED || getType() == PositionNodeType.UNDEFINED;
    }

    public boolean isLinked() {
        return shared.users > 1;
    }

    public boolean isLinkedTo(PositionReference reference) {
        return reference != this && reference instanceof WaypointNode && ((WaypointNode) reference).shared == shared;
    }

    public void linkTo(PositionReference reference) {
        shared.users--;
        shared = ((WaypointNode) reference).shared;
        shared.users++;
        fireChanged();
    }

    public void clonePositionReferences() {
        if (isLinked()) {
            shared.users--;
            Position position = shared.position;
            shared = new SharedPosition();
            shared.position = position;
        }
    }

    public PositionReference getPositionReference() {
        return this;
    }

    public Position getPosition() {
        return shared.position;
    }

    public void setPosition(Position position) {
        if (getType() == PositionNodeType.RELATIVE && isGettingFromPosition) {
            relativeFrom = position;
        } else {
            shared.position = position;
        }
        fireChanged();
    }

    public void setRelativeFromPosition(Position from) {
        relativeFrom = from;
        fireChanged();
    }

    public boolean isGettingFromPosition() {
        return isGettingFromPosition;
    }

    public boolean isUndefined() {
        return getPosition() == null;
    }

    public Pose getToolPosition() {
        return getPosition().getPose();
    }

    public Pose getPose() {
        return isUndefined() ? new Pose() : getPosition().getPose();
    }

    public JointPositionVector getJointPositionVector() {
        return isUndefined() ? new JointPositionVector() : getPosition().getJointPositionVector();
    }

    public JointPositionVector getActualJointPositionVector() {
        return getJointPositionVector();
    }

    public JointPositionVector getRelativeFromJointPositionVector() {
        return relativeFrom == null ? new JointPositionVector() : relativeFrom.getJointPositionVector();
    }

    public double getDistanceBetweenPoints() {
        return relativeFrom == null || isUndefined() ? Double.NaN : relativeFrom.getPose().distance(getPose());
    }

    public double getAngleBetweenPoints() {
        return relativeFrom.getPose().angle(getPose());
    }

    public boolean isCartesianMotion() {
        MotionDefiningNode move = getMotionDefiningNode();
        return move != null && move.getMotionType() != MotionDefiningNode.MotionType.MOVE_J;
    }

    public Variable getVariable() {
        return variable;
    }

    public void setVariable(Variable variable) {
        this.variable = variable;
        fireChanged();
    }

    public boolean isStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(boolean stopPoint) {
        this.stopPoint = stopPoint;
    }

    public boolean isUseSharedBlendParameter() {
        return useSharedBlendParameter;
    }

    public void setUseSharedBlendParameter(boolean useSharedBlendParameter) {
        this.useSharedBlendParameter = useSharedBlendParameter;
    }

    public double getBlendRadius() {
        return blendRadius;
    }

    public void setBlendRadius(double blendRadius) {
        this.blendRadius = blendRadius;
    }

    public void setBlendRadiusToMaximumAllowed() {
    }
}
