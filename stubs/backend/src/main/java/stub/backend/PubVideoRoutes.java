// Part of the stand-in for the app's backend HTTP API: publishing a video post (videos/add).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

final class PubVideoRoutes {

    private PubVideoRoutes() {
    }

    static void register(BackendServer s) {
        s.on("community", "videos/add", PubVideoRoutes::addVideo);
    }

    /** A video from the publish screen (its file already in the object store); it shows in the video feeds and the author's creations at once. */
    private static Object addVideo(Req r) {
        long me = r.requireUser();
        JsonElement file = r.params.get("file");
        if (file == null || !file.isJsonObject() || !file.getAsJsonObject().has("filePath")) throw new Fail(0, "请先上传视频");
        if (r.str("title", "").isBlank()) throw new Fail(0, "请输入标题");
        if (r.arr("communityIds").isEmpty()) throw new Fail(0, "请选择社区");
        for (JsonElement cid : r.arr("communityIds")) ContentRoutes.community(r.store, cid.getAsLong());
        JsonObject f = file.getAsJsonObject();
        JsonObject c = new JsonObject();
        long id = r.store.nextId();
        c.addProperty("id", id);
        c.addProperty("contentTypeId", ContentRoutes.VIDEO);
        c.addProperty("title", r.str("title", "").trim());
        c.addProperty("content", r.str("content", ""));
        c.addProperty("authorId", me);
        c.add("communityIds", r.arr("communityIds"));
        c.add("topicIds", r.arr("topicIds"));
        c.add("url", f.get("filePath"));
        JsonElement cover = r.params.get("cover");
        String frame = r.str("firstFrame", "");
        c.addProperty("cover", !frame.isBlank() ? frame : cover != null && cover.isJsonObject() ? cover.getAsJsonObject().get("filePath").getAsString() : "");
        for (String k : new String[]{"width", "height", "duration"}) c.addProperty(k, f.has(k) && !f.get(k).isJsonNull() ? f.get(k).getAsLong() : 0);
        c.addProperty("createTime", Store.now());
        r.store.putContent(c);
        return UserRoutes.wrap("id", id);
    }
}
