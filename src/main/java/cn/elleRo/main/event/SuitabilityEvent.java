package cn.elleRo.main.event;

/**
 * The choice made in SuitabilityFragment: the label text, the type ("0" or the chosen kind) and
 * the progress value.
 */
public class SuitabilityEvent {
    private String num;
    private String type;
    private int progress;

    public SuitabilityEvent(String num, String type, int progress) {
        this.num = num;
        this.type = type;
        this.progress = progress;
    }
}
