// Stand-in for the host GUI's file persistence, handed through to the save service.
package com.ur.polyscope.filemanager;

public class FilePersistence {
}
