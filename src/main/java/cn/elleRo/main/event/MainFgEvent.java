package cn.elleRo.main.event;

/**
 * 双击底部标签: index is the tab that was double-tapped.
 */
public class MainFgEvent {
    private int index;

    public MainFgEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
