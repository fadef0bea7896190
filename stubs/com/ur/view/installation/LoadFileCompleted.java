// Stand-in for the host GUI's extension point told around each program load.
package com.ur.view.installation;

public interface LoadFileCompleted {
    void preparingToLoad(String fileName);

    void completed();

    void dispose();
}
