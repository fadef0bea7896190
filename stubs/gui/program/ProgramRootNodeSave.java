package gui.program;

// Stand-in for the host GUI's program writer, handed through to the save service.
public class ProgramRootNodeSave {
}
