// Part of the replacement backend server (the app's own server can't be had): file upload and download.
package server;

import java.net.URLConnection;
import java.util.Locale;

import server.Router.Req;

final class UploadApi {

    static final String FILES = "/data/upload/";

    private UploadApi() {
    }

    static void register(Router r) {
        r.on("/upload/pictureOrVideo", UploadApi::upload);
        r.on(FILES, UploadApi::download);
    }

    /** Keeps the uploaded file (part "myfiles") and answers the absolute URL it is served at. */
    static Object upload(Req q) {
        q.user();
        Store.Upload file = q.files.containsKey("myfiles") ? q.files.get("myfiles")
                : q.files.values().stream().findFirst().orElse(null);
        if (file == null) throw Router.refuse("请选择要上传的文件");
        // The extension stays: the app tells videos from pictures by it.
        String ext = file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = q.store.newId() + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
        q.store.uploads.put(name, file);
        return q.base + FILES + name;
    }

    static Object download(Req q) {
        String name = q.path.substring(FILES.length());
        Store.Upload file = q.store.uploads.get(name);
        if (file == null) throw new Router.Refusal(404, "文件不存在");
        String type = URLConnection.guessContentTypeFromName(name);
        return new Router.Raw(file.bytes, type != null ? type : "application/octet-stream");
    }
}
