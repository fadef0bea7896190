// Stand-in for the host GUI's program writer, handed through to the save service.
package gui.program;

public class ProgramRootNodeSave {
}
