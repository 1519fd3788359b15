package cn.elleRo;

import androidx.core.content.FileProvider;

/**
 * FileProvider类用于跨应用程序共享文件。
 */
public class BuglyFileProvider extends FileProvider {
}
