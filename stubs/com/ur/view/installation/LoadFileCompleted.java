package com.ur.view.installation;

// Stand-in for the host GUI's extension point told around each program load.
public interface LoadFileCompleted {
    void preparingToLoad(String fileName);

    void completed();

    void dispose();
}
