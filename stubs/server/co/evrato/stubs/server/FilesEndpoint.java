package co.evrato.stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The pictures and pages the settings name (${server}/files/...): GET /files/{name} and
 * /files/{folder}/{name} answer the file of that path under stubs/data/files, 404 if there is none.
 */
final class FilesEndpoint implements Endpoint {
    private final File root;

    FilesEndpoint(Store store) throws IOException {
        root = new File(store.dataDir, "files").getCanonicalFile();
    }

    @Override
    public void register(Router r) {
        r.add("GET", "/files/{name}", req -> serve(req.param("name")));
        r.add("GET", "/files/{folder}/{name}", req -> serve(req.param("folder") + "/" + req.param("name")));
    }

    private Response serve(String path) throws IOException {
        File f = new File(root, path).getCanonicalFile();
        if (!f.isFile() || !f.getPath().startsWith(root.getPath() + File.separator)) return Response.fail(404, 404, "no file " + path);
        String name = f.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        return Response.file(Files.readAllBytes(f.toPath()), type);
    }
}
