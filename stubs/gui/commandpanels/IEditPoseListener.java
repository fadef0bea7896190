// Stand-in for the host GUI's callback to edit a pose again.
package gui.commandpanels;

public interface IEditPoseListener {
    void handlePoseEdit();
}
