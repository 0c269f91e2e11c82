/* Stand-in for OkGo's download progress record (com.lzy.okgo.model.Progress, not served). */
package com.lzy.okgo.model;

public class Progress {
}
