package gui.commandpanels;

// Stand-in for the host GUI's callback to edit a pose again.
public interface IEditPoseListener {
    void handlePoseEdit();
}
