// Stand-in for DialogX's iOS style (its DialogXIOSStyle artifact is not on Maven Central): a
// DialogXStyle that draws with the Material layouts served in com.kongzue.dialogx:DialogX, so
// dialogs show and work, in Material looks.
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {
}
