/*
 * Models a geocoding response that Gson builds from JSON. The top-level object holds a type, an
 * attribution string, the query terms and a list of features, and each feature carries names, a
 * score, coordinates and nested context, geometry and properties objects. Data flows one way, from
 * the JSON keys named in the annotations into private fields, and getters expose them to readers;
 * the setters let code build or adjust instances by hand. Every class in the tree implements
 * Serializable, so a whole response, features included, can pass through Java serialization.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeocodingBean implements Serializable{
    @SerializedName("type")
    private String type;
    @SerializedName("attribution")
    private String attribution;
    /**
     * Gson expects a JSON array here, so a plain string under "query" would not deserialize into
     * this list.
     */
    @SerializedName("query")
    private List<String> query;
    /**
     * Features keep the order of the JSON array. Nothing here sorts them by relevance, so callers
     * that want the best match must pick it themselves.
     */
    @SerializedName("features")
    private List<FeatureBean> features;

    public String getAttribution() {
        return attribution;
    }

    public List<FeatureBean> getFeatures() {
        return features;
    }

    public List<String> getQuery() {
        return query;
    }

    public String getType() {
        return type;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setFeatures(List<FeatureBean> features) {
        this.features = features;
    }

    public void setQuery(List<String> query) {
        this.query = query;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each nested list prints through its elements' toString methods, so every feature appears in
     * full via FeatureBean.toString; a missing list prints as null.
     */
    @Override
    public String toString() {
        return "MapboxGeocodingBean{" +
                "type='" + type + '\'' +
                ", attribution='" + attribution + '\'' +
                ", query=" + query +
                ", features=" + features +
                '}';
    }

    /**
     * Declared static so Gson can create it without an enclosing GeocodingBean instance; a
     * non-static inner class would need one.
     */
    public static class FeatureBean implements Serializable{

        /**
         * Parsed as a list, so one feature can carry several place type labels.
         */
        @SerializedName("place_type")
        private List<String> placeTypes;
        /**
         * The bounding box numbers are kept as a raw list. Neither their count nor their order is
         * checked here, and an absent key leaves the field null.
         */
        @SerializedName("bbox")
        private List<Double> bbox;
        /**
         * Like bbox, the center is an unchecked list of numbers that stays null when the key is
         * missing.
         */
        @SerializedName("center")
        private List<Double> center;
        /**
         * Each context entry is parsed as a FeatureContext and keeps the order of the JSON array.
         */
        @SerializedName("context")
        private List<FeatureContext> context;
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        /**
         * A score from 0 to 1, usually fractional.
         */
        @SerializedName("relevance")
        private double relevance;
        /**
         * Properties arrive as a nested object rather than a flat field, so wikidata is reached
         * through getProperties().getWikidata(), and that call throws NullPointerException if the
         * "properties" key was absent.
         */
        @SerializedName("properties")
        private FeatureProperties properties;
        /**
         * A key that contains a hyphen cannot be a Java identifier, so SerializedName maps these
         * language-tagged variants onto camel-case fields. They stay null when the response has no
         * such variant.
         */
        @SerializedName("text_zh-Hans")
        private String textZhHans;
        @SerializedName("language_zh-Hans")
        private String languageZhHans;
        @SerializedName("place_name_zh-Hans")
        private String placeNameZhHans;
        /**
         * The untagged text, language and place name sit beside the tagged ones, so a reader can
         * use them when the tagged variant is null.
         */
        @SerializedName("text")
        private String text;
        @SerializedName("language")
        private String language;
        @SerializedName("place_name")
        private String placeName;
        /**
         * Geometry is an object separate from center and is parsed by FeatureGeometry.
         */
        @SerializedName("geometry")
        private FeatureGeometry geometry;

        public void setLanguageZhHans(String languageZhHans) {
            this.languageZhHans = languageZhHans;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public void setPlaceNameZhHans(String placeNameZhHans) {
            this.placeNameZhHans = placeNameZhHans;
        }

        public void setPlaceTypes(List<String> placeTypes) {
            this.placeTypes = placeTypes;
        }

        public void setProperties(FeatureProperties properties) {
            this.properties = properties;
        }

        public void setRelevance(double relevance) {
            this.relevance = relevance;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextZhHans(String textZhHans) {
            this.textZhHans = textZhHans;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Double> getBbox() {
            return bbox;
        }

        public List<Double> getCenter() {
            return center;
        }

        public List<FeatureContext> getContext() {
            return context;
        }

        public FeatureGeometry getGeometry() {
            return geometry;
        }

        public String getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }

        public String getLanguageZhHans() {
            return languageZhHans;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getPlaceNameZhHans() {
            return placeNameZhHans;
        }

        public List<String> getPlaceTypes() {
            return placeTypes;
        }

        public FeatureProperties getProperties() {
            return properties;
        }

        public double getRelevance() {
            return relevance;
        }

        public String getText() {
            return text;
        }

        public String getTextZhHans() {
            return textZhHans;
        }

        public String getType() {
            return type;
        }

        public void setBbox(List<Double> bbox) {
            this.bbox = bbox;
        }

        public void setCenter(List<Double> center) {
            this.center = center;
        }

        public void setContext(List<FeatureContext> context) {
            this.context = context;
        }

        public void setGeometry(FeatureGeometry geometry) {
            this.geometry = geometry;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * Properties, geometry and context entries print with Object.toString, as class name and
         * hash, because their classes do not override it.
         */
        @Override
        public String toString() {
            return "FeaturesBean{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", relevance=" + relevance +
                    ", properties=" + properties +
                    ", textZhHans='" + textZhHans + '\'' +
                    ", languageZhHans='" + languageZhHans + '\'' +
                    ", placeNameZhHans='" + placeNameZhHans + '\'' +
                    ", text='" + text + '\'' +
                    ", language='" + language + '\'' +
                    ", placeName='" + placeName + '\'' +
                    ", geometry=" + geometry +
                    ", placeType=" + placeTypes +
                    ", bbox=" + bbox +
                    ", center=" + center +
                    ", context=" + context +
                    '}';
        }

        /**
         * Static and Serializable for the same reasons as FeatureBean. Holds one context entry
         * with its own plain and language-tagged text.
         */
        public static class FeatureContext implements Serializable{


            @SerializedName("id")
            private String id;
            @SerializedName("wikidata")
            private String wikidata;
            /**
             * The JSON key uses an underscore, so SerializedName maps it to the camel-case field.
             */
            @SerializedName("short_code")
            private String shortCode;
            @SerializedName("text_zh-Hans")
            private String textZhHans;
            @SerializedName("language_zh-Hans")
            private String languageZhHans;
            @SerializedName("text")
            private String text;
            @SerializedName("language")
            private String language;

            public String getId() {
                return id;
            }

            public String getLanguage() {
                return language;
            }

            public String getLanguageZhHans() {
                return languageZhHans;
            }

            public String getShortCode() {
                return shortCode;
            }

            public String getText() {
                return text;
            }

            public String getTextZhHans() {
                return textZhHans;
            }

            public String getWikidata() {
                return wikidata;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setLanguageZhHans(String languageZhHans) {
                this.languageZhHans = languageZhHans;
            }

            public void setShortCode(String shortCode) {
                this.shortCode = shortCode;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTextZhHans(String textZhHans) {
                this.textZhHans = textZhHans;
            }

            public void setWikidata(String wikidata) {
                this.wikidata = wikidata;
            }

        }

        /**
         * Holds a geometry type string and its coordinate numbers, whose count and order are taken
         * as given with no check.
         */
        public static class FeatureGeometry implements Serializable{


            @SerializedName("type")
            private String type;
            @SerializedName("coordinates")
            private List<Double> coordinates;

            public List<Double> getCoordinates() {
                return coordinates;
            }

            public String getType() {
                return type;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Wraps the only property this code reads from a feature's properties object. By default
         * Gson ignores any other keys in that object.
         */
        public static class FeatureProperties implements Serializable{
            @SerializedName("wikidata")
            private String wikidata;

            public String getWikidata() {
                return wikidata;
            }

            public void setWikidata(String wikidata) {
                this.wikidata = wikidata;
            }

        }
    }
}
