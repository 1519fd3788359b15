// Stand-in for DialogX's MIUI style (its DialogXMIUIStyle artifact is not on Maven Central): a
// DialogXStyle that draws with the Material layouts served in com.kongzue.dialogx:DialogX;
// subclasses override layout(...) and the blur settings as with any DialogXStyle.
package com.kongzue.dialogx.style;

public class MIUIStyle extends MaterialStyle {
}
