// Stand-in for the host GUI's program tree panel, whose cells go through the appended post renderers.
package gui.polyscope.program;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

@Singleton
public class ProgramPanel extends JPanel implements RightTabbedView {
    private final JTree tree = new JTree((javax.swing.tree.TreeModel) null);
    private final List<PostTreeCellRenderer> postRenderers = new ArrayList<>();
    private String searchText = "";

    public interface ProgramPanelContribution {
    }

    public static class G3ProgramPanelContribution implements ProgramPanelContribution {
    }

    public static class G5ProgramPanelContribution implements ProgramPanelContribution {
    }

    public interface PostTreeCellRenderer {
        void postRender(JComponent rendered, Object node);
    }

    public ProgramPanel() {
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus) {
                JComponent rendered = (JComponent) super.getTreeCellRendererComponent(t, value, selected, expanded, leaf, row, focus);
                for (PostTreeCellRenderer each : postRenderers) {
                    each.postRender(rendered, value);
                }
                return rendered;
            }
        });
        add(tree);
    }

    public void appendPostTreeCellRenderer(PostTreeCellRenderer renderer) {
        postRenderers.add(renderer);
    }

    public void setTreeBackground(Color color) {
        tree.setBackground(color);
    }

    public JTree getTreeView() {
        return tree;
    }

    public void resizeProgramTreeToWidth(int width) {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
