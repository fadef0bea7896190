package com.ur.polyscope.viewfacade;

// Stand-in for the host GUI's named entity.
public interface NamedEntity {
    String getName();
}
