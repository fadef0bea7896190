package com.ur.polyscope.filemanager;

// Stand-in for the host GUI's file persistence, handed through to the save service.
public class FilePersistence {
}
