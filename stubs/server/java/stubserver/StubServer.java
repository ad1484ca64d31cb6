/*
 * Stand-in for the app's magazine and survey server, which is not part of the project. It answers
 * every path of com.miterel.magazine.constant.UrlPath under http://127.0.0.1:PORT/magazine/, from
 * the form keys that the app's request classes post. Accounts, SMS codes (returned in the answer,
 * standing for the SMS gateway), bought issues, feedback, projects, pictures and answers live in
 * memory; books, pages and catalogs come from data/books.json, images from data/images/. The
 * key-binding call stands for a key server and always refuses.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miterel.magazine.entity.ShowResult;
import com.miterel.magazine.entity.SurverAllResult;
import com.miterel.magazine.entity.SurveryCacsi;
import com.miterel.magazine.entity.SurveryCodeResponse;
import com.miterel.magazine.entity.SurveryPicture;
import com.miterel.magazine.entity.SurveryQuestion;
import com.miterel.magazine.entity.SurveryResponse;
import com.miterel.magazine.entity.SurveryResult;
import com.miterel.magazine.entity.SurveryWebo;
import com.miterel.magazine.entity.Survey;
import com.miterel.magazine.entity.UserInfo;
import com.miterel.magazine.entity.UserRight;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StubServer {

    private static final String CONTEXT = "/magazine/";
    private static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    // The app reads dates with a default Gson, which takes ISO 8601 text.
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create();
    private final Random random = new Random();
    private final HttpServer server;
    private final String base;
    private final Path images;
    private final JsonArray books;

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, Set<String>> owned = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final Map<Integer, Survey> projects = new LinkedHashMap<>();
    private final Map<Integer, SurveryPicture> pictures = new HashMap<>();
    private final List<SurveryQuestion> answers = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;

    private StubServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        images = data.resolve("images");
        try (Reader reader = Files.newBufferedReader(data.resolve("books.json"), StandardCharsets.UTF_8)) {
            books = JsonParser.parseReader(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(CONTEXT, this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT;
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    /** The address to give the app in the system property "magazine.server". */
    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + stub.base());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        byte[] body = null;
        String type = "text/plain; charset=utf-8";
        int status = 200;
        try {
            if (name.startsWith("images/")) {
                Path file = images.resolve(Paths.get(name.substring(7)).getFileName().toString());
                body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                type = "image/png";
            } else if (name.startsWith("upload/")) {
                body = uploads.get(name.substring(7));
                type = body != null && body.length > 1 && body[0] == (byte) 0xFF ? "image/jpeg" : "image/png";
            } else {
                Object answer = answer(name, form(exchange.getRequestBody()));
                if (answer != null) {
                    String text = answer instanceof String ? (String) answer : gson.toJson(answer);
                    body = text.getBytes(StandardCharsets.UTF_8);
                }
            }
            if (body == null) {
                status = 404;
                type = "text/plain; charset=utf-8";
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (!pair.isEmpty()) {
                params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** The answer to one call: a String as it is, anything else as JSON, null for an unknown path. */
    private Object answer(String name, Map<String, String> p) {
        String account = p.get("userAccount");
        UserInfo user = account == null ? null : users.get(account);
        switch (name) {
            case "getAllBook":
                return books(null, false);
            case "getAllLoginBook":
                return books(account, false);
            case "getFreeBook":
                return books(null, true);
            case "getFreeLoginBook":
                return books(account, true);
            case "getBookDetail":
            case "getBookCatalog":
                return bookParts(p.get("bookId"), name.equals("getBookDetail"));
            case "getUserRight":
                return user == null ? "false" : userRight(user);
            case "buyUpdateStatus":
                if (user == null) {
                    return "false";
                }
                for (String tag : String.valueOf(p.get("bookDate")).split(",")) {
                    if (!tag.trim().isEmpty()) {
                        owned.get(account).add(tag.trim());
                    }
                }
                return "true";
            case "login":
                if (user == null || !user.getUserPass().equals(p.get("userPass"))) {
                    return "false";
                }
                devices.put(account, p.get("devices"));
                return new UserInfo(account, null, user.getUserNick(), user.getUserKey());
            case "getMyUser":
                return user == null ? "false" : new UserInfo(account, null, user.getUserNick(), user.getUserKey());
            case "register":
                if (blank(account) || blank(p.get("userPass"))) {
                    return "false";
                }
                if (user != null) {
                    return "exist";
                }
                users.put(account, new UserInfo(account, p.get("userPass"), p.get("userNick")));
                owned.put(account, new HashSet<String>());
                devices.put(account, p.get("devices"));
                return "true";
            case "getSmsCode":
                return users.containsKey(p.get("phone")) ? "exist" : smsCode(p.get("phone"));
            case "getSmsCodeFind":
                return users.containsKey(p.get("phone")) ? smsCode(p.get("phone")) : "notexist";
            case "updatePassword":
                if (user == null || blank(p.get("userPass"))) {
                    return "false";
                }
                user.setUserPass(p.get("userPass"));
                return "true";
            case "bindCdKey":
                return "false";
            case "submitFeedback":
                feedback.add(new String[]{account, p.get("title"), p.get("content")});
                return "true";
            case "addNewProject":
                return addProject(user, p);
            case "getAllProject":
                return projectsOf(account);
            case "getOneProject": {
                Survey survey = project(p);
                return survey == null ? "nodata" : survey;
            }
            case "getProjectNote": {
                Survey survey = project(p);
                SurveryPicture picture = survey == null ? null : pictures.get(survey.getSurveyId());
                return picture == null ? "nodata" : picture;
            }
            case "updateProject":
                return updateProject(project(p), account, p);
            case "addProjectPic":
                return addPictures(project(p), p);
            case "addProjectSurvery":
                return addAnswer(project(p), p);
            case "getProjectSum": {
                Survey survey = project(p);
                return String.valueOf(survey == null ? 0 : answersOf(survey.getSurveyId()).size());
            }
            case "distributeProject":
                return distribute(String.valueOf(p.get("code")).trim());
            case "distributeShowProject":
                return showProject(p);
            default:
                return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Integer toInt(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String disTime(Timestamp time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }

    private String smsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    private Set<String> ownedBy(String account) {
        Set<String> tags = account == null ? null : owned.get(account);
        return tags == null ? new HashSet<String>() : tags;
    }

    // ---- books ----

    /** isCharge: 0 charged, 1 owned by the account, 2 free; freeOnly leaves charged ones out. */
    private JsonArray books(String account, boolean freeOnly) {
        Set<String> mine = ownedBy(account);
        JsonArray list = new JsonArray();
        for (JsonElement element : books) {
            JsonObject book = element.getAsJsonObject();
            int charge = book.get("isCharge").getAsInt();
            if (charge == 0 && mine.contains(book.get("bookTag").getAsString())) {
                charge = 1;
            }
            if (freeOnly && charge == 0) {
                continue;
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"bookId", "bookName", "bookTag", "bookPrices"}) {
                info.add(key, book.get(key));
            }
            info.addProperty("converPath", base + "images/" + book.get("cover").getAsString());
            info.addProperty("isCharge", charge);
            list.add(info);
        }
        return list;
    }

    /** The pages (BookContent) or the catalog (BookCatalog) of one book; [] for an unknown id. */
    private JsonArray bookParts(String bookId, boolean pages) {
        JsonArray list = new JsonArray();
        for (JsonElement element : books) {
            JsonObject book = element.getAsJsonObject();
            if (!book.get("bookId").getAsString().equals(String.valueOf(bookId).trim())) {
                continue;
            }
            for (JsonElement part : book.getAsJsonArray(pages ? "pages" : "catalog")) {
                JsonArray pair = part.getAsJsonArray();
                JsonObject item = new JsonObject();
                item.add("bookId", book.get("bookId"));
                if (pages) {
                    item.addProperty("pagePath", base + "images/" + pair.get(0).getAsString());
                    item.addProperty("newKeyWords", pair.get(1).getAsString());
                } else {
                    item.addProperty("catalogName", pair.get(0).getAsString());
                    item.addProperty("pageFrom", pair.get(1).getAsInt());
                }
                list.add(item);
            }
        }
        return list;
    }

    /** Every month field m_yy_mm of UserRight: 1 when the account owns that issue, else 0. */
    private JsonObject userRight(UserInfo user) {
        String account = user.getUserAccout();
        JsonObject right = gson.toJsonTree(new UserRight(account, devices.get(account), user.getUserKey()))
                .getAsJsonObject();
        for (String tag : ownedBy(account)) {
            if (right.has(tag)) {
                right.addProperty(tag, 1);
            }
        }
        return right;
    }

    // ---- projects ----

    private Survey project(Map<String, String> p) {
        Integer id = toInt(p.get("courseId"));
        return id == null ? null : projects.get(id);
    }

    private List<Survey> projectsOf(String account) {
        List<Survey> list = new ArrayList<>();
        for (Survey survey : projects.values()) {
            if (survey.getAddUserAccount().equals(account)) {
                list.add(survey);
            }
        }
        return list;
    }

    /** A fresh 4-character code that no project uses as either code, ignoring case. */
    private String newCode(String other) {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            boolean taken = code.toString().equals(other);
            for (Survey survey : projects.values()) {
                taken |= code.toString().equalsIgnoreCase(survey.getInnerCode())
                        || code.toString().equalsIgnoreCase(survey.getOutCode());
            }
            if (!taken) {
                return code.toString();
            }
        }
    }

    private SurveryResponse addProject(UserInfo user, Map<String, String> p) {
        if (user == null) {
            return new SurveryResponse("notexist", null, null);
        }
        Integer sum = toInt(p.get("sumPeople"));
        if (sum == null) {
            return new SurveryResponse("false", null, null);
        }
        Timestamp now = new Timestamp(System.currentTimeMillis());
        String inner = newCode(null);
        Survey survey = new Survey(p.get("bank"), p.get("branch"), p.get("gangwei"), p.get("province"),
                p.get("teacher"), p.get("courseName"), sum, p.get("start"), p.get("end"),
                user.getUserAccout(), user.getUserNick(), now, inner, newCode(inner), 0);
        survey.setSurveyId(nextId++);
        survey.setDisTime(disTime(now));
        projects.put(survey.getSurveyId(), survey);
        return new SurveryResponse("true", survey.getInnerCode(), survey.getOutCode());
    }

    /** One field, named by requsetType, of a project that this account added. */
    private String updateProject(Survey survey, String account, Map<String, String> p) {
        if (survey == null || !survey.getAddUserAccount().equals(account)) {
            return "false";
        }
        String type = String.valueOf(p.get("requsetType"));
        String key = type.equals("U_Tearcher") ? "teacher" : type.equals("U_Courser") ? "courseName"
                : type.equals("U_Sum") ? "sumPeople" : type.replaceFirst("^U_", "").toLowerCase();
        String value = p.get(key);
        if (value == null) {
            return "false";
        }
        switch (type) {
            case "U_Bank": survey.setSurveyBank(value); break;
            case "U_Branch": survey.setSurveyBrabch(value); break;
            case "U_Gangwei": survey.setSurveyGangWei(value); break;
            case "U_Province": survey.setSurveyProvince(value); break;
            case "U_Tearcher": survey.setSurveyTeacher(value); break;
            case "U_Courser": survey.setSurveyName(value); break;
            case "U_Start": survey.setStartDate(value); break;
            case "U_End": survey.setEndDate(value); break;
            case "U_Sum":
                Integer sum = toInt(value);
                if (sum == null) {
                    return "false";
                }
                survey.setSumPeople(sum);
                break;
            default:
                return "false";
        }
        return "true";
    }

    /** Decodes the Base64 pictures sent, keeps them under upload/N and puts their URLs on the project. */
    private String addPictures(Survey survey, Map<String, String> p) {
        if (survey == null) {
            return "false";
        }
        String[] keys = {"firstPic", "secondPic", "thirdPic", "fourthPic"};
        byte[][] decoded = new byte[4][];
        for (int i = 0; i < 4; i++) {
            if (!blank(p.get(keys[i]))) {
                try {
                    decoded[i] = Base64.getMimeDecoder().decode(p.get(keys[i]).trim());
                } catch (IllegalArgumentException e) {
                    return "false";
                }
            }
        }
        int id = survey.getSurveyId();
        SurveryPicture picture = pictures.get(id);
        if (picture == null) {
            picture = new SurveryPicture(nextId++, id, null, null, null, null, null);
        }
        String[] paths = {picture.getFirstPath(), picture.getSecondPath(), picture.getThirdPath(),
                picture.getFourthPath()};
        for (int i = 0; i < 4; i++) {
            if (decoded[i] != null) {
                String name = String.valueOf(nextId++);
                uploads.put(name, decoded[i]);
                paths[i] = base + "upload/" + name;
            }
        }
        picture.setFirstPath(paths[0]);
        picture.setSecondPath(paths[1]);
        picture.setThirdPath(paths[2]);
        picture.setFourthPath(paths[3]);
        if (p.get("picNote") != null) {
            picture.setPictureNote(p.get("picNote"));
        }
        pictures.put(id, picture);
        return "true";
    }

    private Object addAnswer(Survey survey, Map<String, String> p) {
        if (survey == null) {
            return "false";
        }
        String[] keys = {"course01", "course02", "course03", "teacher01", "teacher02", "teacher03",
                "teacher04", "teacher05", "server01", "server02"};
        int[] v = new int[10];
        for (int i = 0; i < 10; i++) {
            Integer rating = toInt(p.get(keys[i]));
            if (rating == null) {
                return "false";
            }
            v[i] = rating;
        }
        Timestamp now = new Timestamp(System.currentTimeMillis());
        String phone = p.get("phone");
        answers.add(new SurveryQuestion(nextId++, survey.getSurveyId(), phone, p.get("name"), now, disTime(now),
                v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                p.get("note01"), p.get("note02"), p.get("note03"), p.get("right01"), p.get("right02")));
        // The participant is gifted the two issues when the phone is a registered account.
        if (users.containsKey(phone)) {
            for (String tag : new String[]{p.get("right01"), p.get("right02")}) {
                if (!blank(tag)) {
                    owned.get(phone).add(tag.trim());
                }
            }
        }
        return showOne(survey);
    }

    private List<SurveryQuestion> answersOf(int surveyId) {
        List<SurveryQuestion> list = new ArrayList<>();
        for (SurveryQuestion answer : answers) {
            if (answer.getSurveyId() == surveyId) {
                list.add(answer);
            }
        }
        return list;
    }

    /** Matches the code, in any case, against each project's inner and outer code. */
    private SurveryCodeResponse distribute(String code) {
        SurveryCodeResponse response = new SurveryCodeResponse();
        response.setType("notexist");
        for (Survey survey : projects.values()) {
            if (code.equalsIgnoreCase(survey.getInnerCode()) || code.equalsIgnoreCase(survey.getOutCode())) {
                response.setType(code.equalsIgnoreCase(survey.getInnerCode()) ? "inner" : "out");
                response.setSurvey(survey);
            }
        }
        return response;
    }

    /** FromId: the project's result. FromCode: an inner code's result, or a creator's projects. */
    private ShowResult showProject(Map<String, String> p) {
        String type = String.valueOf(p.get("requsetTyep"));
        if (type.equals("FromId") && project(p) != null) {
            return showOne(project(p));
        }
        if (type.equals("FromCode")) {
            String code = String.valueOf(p.get("code")).trim();
            for (Survey survey : projects.values()) {
                if (code.equalsIgnoreCase(survey.getInnerCode())) {
                    return showOne(survey);
                }
            }
            List<Survey> list = projectsOf(code);
            if (!list.isEmpty()) {
                ShowResult result = new ShowResult();
                result.setType("list");
                result.setSurList(list);
                return result;
            }
        }
        ShowResult result = new ShowResult();
        result.setType("notexist");
        return result;
    }

    /** The project's whole result, computed from its stored answers. */
    private ShowResult showOne(Survey survey) {
        int id = survey.getSurveyId();
        List<SurveryQuestion> list = answersOf(id);
        int n = list.size();
        double[] mean = new double[10];
        int[] high = new int[10];
        List<SurveryWebo> webo = new ArrayList<>();
        for (int k = n - 1; k >= 0; k--) {
            SurveryQuestion q = list.get(k);
            int[] v = {q.getCourse01(), q.getCourse02(), q.getCourse03(), q.getTeacher01(), q.getTeacher02(),
                    q.getTeacher03(), q.getTeacher04(), q.getTeacher05(), q.getServer01(), q.getServer02()};
            for (int i = 0; i < 10; i++) {
                mean[i] += v[i] / (double) n;
                high[i] += v[i] >= 8 ? 1 : 0;
            }
            String[] notes = {q.getNote01(), q.getNote02(), q.getNote03()};
            for (int i = 0; i < 3; i++) {
                if (!blank(notes[i])) {
                    webo.add(new SurveryWebo(q.getQid() * 10 + i, id, notes[i].trim(), q.getqTime(), q.getqDisTime()));
                }
            }
        }
        SurveryCacsi cacsi = new SurveryCacsi();
        cacsi.setSumNum(n);
        cacsi.setPerC01(high[0]);
        cacsi.setPerC02(high[1]);
        cacsi.setPerC03(high[2]);
        cacsi.setPerT01(high[3]);
        cacsi.setPerT02(high[4]);
        cacsi.setPerT03(high[5]);
        cacsi.setPerT04(high[6]);
        cacsi.setPerT05(high[7]);
        cacsi.setPerS01(high[8]);
        cacsi.setPerS02(high[9]);
        SurveryPicture picture = pictures.get(id);
        SurverAllResult all = new SurverAllResult();
        all.setSurvey(survey);
        all.setPicture(picture != null ? picture : new SurveryPicture(id, null, null, null, null, null));
        all.setResult(new SurveryResult(id, n, mean[0], mean[1], mean[2], mean[3], mean[4], mean[5], mean[6],
                mean[7], mean[8], mean[9]));
        all.setCacsi(cacsi);
        all.setWebo(webo);
        ShowResult result = new ShowResult();
        result.setType("showone");
        result.setAllResult(all);
        return result;
    }
}
