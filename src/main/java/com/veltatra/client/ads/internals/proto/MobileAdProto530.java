/*
 * Holds the protobuf schema for an ad request and response exchange and exposes it at run time as
 * one file descriptor, plus a descriptor and a reflective field table for each message type. A
 * static initializer parses a serialized schema, stores the resulting file descriptor through a
 * callback, then looks up sixteen message types by position and pairs each one with a list of
 * camel-case field names. The descriptors and tables are package-visible statics shared with the
 * rest of the package, and getDescriptor is the public entry. Everything is set during class
 * initialization, so outside callers need no call order. Inside the initializer, however, the file
 * descriptor must be stored before any lookup runs.
 */
package com.veltatra.client.ads.internals.proto;

/**
 * Declared final and given only static members, so it acts purely as a holder of shared state;
 * nothing can subclass it.
 */
public final class MobileAdProto530 {
    /**
     * Private, so no instance can be created from outside; every member is reached through the
     * class itself.
     */
    private MobileAdProto530() {}

    /**
     * Adds nothing to the registry it is given, because no extensions are declared here. Any
     * registry passed in comes back unchanged, and even a null argument is accepted, since the
     * body never touches it.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Descriptor for the message at index 0 of the file's message list. Being final, it is
     * assigned exactly once, in the static initializer below. Package-private, so other classes in
     * this package can reach it directly.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_MobadsRequest_descriptor;

    /**
     * Reflective accessor table for the same message. Unlike the descriptor it is not final,
     * though the static initializer below is the only place shown that assigns it.
     */
    static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_MobadsRequest_fieldAccessorTable;

    /**
     * Descriptor at index 1. The remaining pairs follow the same pattern: a final descriptor and a
     * non-final table, both filled in by the static initializer.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Version_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Version_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_App_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_App_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_AdSlot_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_AdSlot_fieldAccessorTable;

    /**
     * Descriptor at index 4; the index has to match this message's position among the schema's
     * top-level messages.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_UdId_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_UdId_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Size_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Size_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Device_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Device_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Network_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Network_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_WiFiAp_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_WiFiAp_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Gps_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Gps_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Video_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Video_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_MobadsResponse_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_MobadsResponse_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_MetaIndex_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_MetaIndex_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Ad_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Ad_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_MaterialMeta_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_MaterialMeta_fieldAccessorTable;

    /**
     * Descriptor for the last message type, index 15 of the file's list.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_veltatra_client_ads_internals_proto_Tracking_descriptor;

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_veltatra_client_ads_internals_proto_Tracking_fieldAccessorTable;

    /**
     * Returns the parsed file descriptor. A call from outside first triggers class initialization,
     * so the static block has already stored the value. Inside that block, it is only called after
     * the assigner has run, which keeps it from returning null there.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Not final, because it is written from inside the anonymous assigner below, and Java does not
     * allow a final static field to be assigned from an inner class body. It stays null until the
     * assigner runs.
     */
    static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    // Builds the file descriptor from its serialized form, then resolves each message type and its accessors.
    static {
        // Serialized schema in the protobuf binary format, written as escaped string literals. The
        // compiler folds the concatenation into one constant, giving a one-element array. The
        // library joins the array entries and reads each char as one byte, so every escape must
        // stay exactly as written for the parse to succeed. Where the literals are split has no
        // effect on the result.
        String[] descriptorData = {
                "\n\027ks_mobads_api_5.3.proto\022\'com.veltatra.client.ad" +
                        "s.internals.proto\"\240\005\n\rMobadsRequest\022\022\n\nreque" +
                        "st_id\030\001 \001(\t\022E\n\013api_version\030\002 \001(\01320.com.veltatra" +
                        ".client.ads.internals.proto.Version\022?\n\006a" +
                        "dslot\030\007 \001(\0132/.com.veltatra.client.ads.internal" +
                        "s.proto.AdSlot\0229\n\003app\030\003 \001(\0132,.com.veltatra.cli" +
                        "ent.ads.internals.proto.App\022?\n\006device\030\004 \001" +
                        "(\0132/.com.veltatra.client.ads.internals.proto.D" +
                        "evice\022A\n\007network\030\005 \001(\01320.com.veltatra.client." +
                        "ads.internals.proto.Network\0229\n\003gps\030\006 \001(\0132" +
                        ",.com.veltatra.client.ads.internals.proto.Gps\022\027" +
                        "\n\010is_debug\030\010 \001(\010:\005false\022}\n\025request_protoc" +
                        "ol_type\030\t \001(\0162J.com.veltatra.client.ads.intern" +
                        "als.proto.MobadsRequest.RequestProtocolTy" +
                        "pe:\022HTTP_PROTOCOL_TYPE\"a\n\023RequestProtocol" +
                        "Type\022\031\n\025UNKNOWN_PROTOCOL_TYPE\020\000\022\026\n\022HTTP_PROT" +
                        "OCOL_TYPE\020\001\022\027\n\023HTTPS_PROTOCOL_TYPE\020\002\"?\n\007Ve" +
                        "rsion\022\020\n\005major\030\001 \001(\r:\0010\022\020\n\005minor\030\002 \001(\r:\0010" +
                        "\022\020\n\005micro\030\003 \001(\r:\0010\"\207\001\n\003App\022\020\n\006app_id\030\001 \001(\t" +
                        ":\000\022\022\n\nchannel_id\030\002 \001(\t\022E\n\013app_version\030\003 \001" +
                        "(\01320.com.veltatra.client.ads.internals.proto.V" +
                        "ersion\022\023\n\013app_package\030\004 \001(\t\"\300\001\n\006AdSlot\022\021\n" +
                        "\tadslot_id\030\001 \001(\t\022B\n\013adslot_size\030\002 \001(\0132-.c" +
                        "om.veltatra.client.ads.internals.proto.Size\022=\n" +
                        "\005video\030\004 \001(\0132..com.veltatra.client.ads.interna" +
                        "ls.proto.Video\022\023\n\013adslot_type\030\005 \001(\r\022\013\n\003a" +
                        "ds\030\017 \001(\r\"\214\001\n\004UdId\022\016\n\004idfa\030\001 \001(\t:\000\022\016\n\004imei" +
                        "\030\002 \001(\t:\000\022\r\n\003mac\030\003 \001(\t:\000\022\024\n\nandroid_id\030\005 \001" +
                        "(\t:\000\022\022\n\010idfa_md5\030\010 \001(\t:\000\022\022\n\010imei_md5\030\004 \001" +
                        "(\t:\000\022\027\n\randroidid_md5\030\t \001(\t:\000\"+\n\004Size\022\020\n" +
                        "\005width\030\001 \001(\r:\0010\022\021\n\006height\030\002 \001(\r:\0010\"\321\003\n\006D" +
                        "evice\022O\n\013device_type\030\001 \001(\0162:.com.veltatra.clie" +
                        "nt.ads.internals.proto.Device.DeviceType\022" +
                        "G\n\007os_type\030\002 \001(\01626.com.veltatra.client.ads.int" +
                        "ernals.proto.Device.OsType\022D\n\nos_version\030" +
                        "\003 \001(\01320.com.veltatra.client.ads.internals.prot" +
                        "o.Version\022\020\n\006vendor\030\004 \001(\014:\000\022\017\n\005model\030\005 \001" +
                        "(\014:\000\022;\n\004udid\030\006 \001(\0132-.com.veltatra.client.ads.i" +
                        "nternals.proto.UdId\022B\n\013screen_size\030\007 \001(\0132" +
                        "-.com.veltatra.client.ads.internals.proto.Size" +
                        "\"#\n\nDeviceType\022\t\n\005PHONE\020\001\022\n\n\006TABLET\020\002\"\036\n" +
                        "\006OsType\022\013\n\007ANDROID\020\001\022\007\n\003IOS\020\002\"\250\004\n\007Network" +
                        "\022\f\n\004ipv4\030\001 \001(\t\022X\n\017connection_type\030\002 \001(\0162?." +
                        "com.veltatra.client.ads.internals.proto.Networ" +
                        "k.ConnectionType\022T\n\roperator_type\030\003 \001(\0162" +
                        "=.com.veltatra.client.ads.internals.proto.Netw" +
                        "ork.OperatorType\022\023\n\013cellular_id\030\004 \001(\t\022A\n\b" +
                        "wifi_aps\030\005 \003(\0132/.com.veltatra.client.ads.inter" +
                        "nals.proto.WiFiAp\"\225\001\n\016ConnectionType\022\026\n\022C" +
                        "ONNECTION_UNKNOWN\020\000\022\020\n\014CELL_UNKNOWN\020\001\022\013\n\007" +
                        "CELL_2G\020\002\022\013\n\007CELL_3G\020\003\022\013\n\007CELL_4G\020\004\022\013\n\007CE" +
                        "LL_5G\020\005\022\010\n\004WIFI\020d\022\014\n\010ETHERNET\020e\022\r\n\010NEW_TY" +
                        "PE\020\347\007\"o\n\014OperatorType\022\024\n\020UNKNOWN_OPERATOR\020" +
                        "\000\022\020\n\014CHINA_MOBILE\020\001\022\021\n\rCHINA_TELECOM\020\002\022\020\n" +
                        "\014CHINA_UNICOM\020\003\022\022\n\016OTHER_OPERATOR\020c\"M\n\006Wi" +
                        "FiAp\022\016\n\006ap_mac\030\001 \001(\t\022\f\n\004rssi\030\002 \001(\005\022\017\n\007ap_n" +
                        "ame\030\003 \001(\014\022\024\n\014is_connected\030\004 \001(\010\"\305\001\n\003Gps\022T\n" +
                        "\017coordinate_type\030\001 \001(\0162;.com.veltatra.client.a" +
                        "ds.internals.proto.Gps.CoordinateType\022\021\n\t" +
                        "longitude\030\002 \001(\001\022\020\n\010latitude\030\003 \001(\001\022\021\n\ttime" +
                        "stamp\030\004 \001(\r\"0\n\016CoordinateType\022\t\n\005WGS84\020\001\022" +
                        "\t\n\005GCJ02\020\002\022\010\n\004BD09\020\003\"\275\001\n\005Video\022\r\n\005title\030\001" +
                        " \001(\014\022\026\n\016content_length\030\002 \001(\r\022K\n\tcopyrigh" +
                        "t\030\003 \001(\01628.com.veltatra.client.ads.internals.pr" +
                        "oto.Video.CopyRight\"@\n\tCopyRight\022\013\n\007CR_NO" +
                        "NE\020\000\022\014\n\010CR_EXIST\020\001\022\n\n\006CR_UGC\020\002\022\014\n\010CR_OTHE" +
                        "R\020\003\"\274\001\n\016MobadsResponse\022\022\n\nrequest_id\030\001 \001" +
                        "(\t\022\022\n\nerror_code\030\002 \001(\004\0228\n\003ads\030\003 \003(\0132+.com" +
                        ".veltatra.client.ads.internals.proto.Ad\022\027\n\017exp" +
                        "iration_time\030\004 \001(\r\022\027\n\014cache_switch\030\006 \001(\r:" +
                        "\0010\022\026\n\016request_time_s\030\017 \001(\001\"5\n\tMetaIndex\022\021" +
                        "\n\ttotal_num\030\001 \001(\r\022\025\n\rcurrent_index\030\002 \001(\r\"" +
                        "\370\001\n\002Ad\022\021\n\tadslot_id\030\001 \001(\t\022\016\n\006ad_key\030\004 \001(\t\022" +
                        "I\n\nmeta_group\030\006 \003(\01325.com.veltatra.client.ads." +
                        "internals.proto.MaterialMeta\022\024\n\014html_snip" +
                        "pet\030\002 \001(\014\022F\n\013ad_tracking\030\005 \003(\01321.com.veltatra." +
                        "client.ads.internals.proto.Tracking\022\022\n\nmo" +
                        "b_adtext\030\007 \001(\t\022\022\n\nmob_adlogo\030\010 \001(\t\"\311\005\n\014Ma" +
                        "terialMeta\022Y\n\rcreative_type\030\001 \001(\0162B.com.veltatra" +
                        ".client.ads.internals.proto.MaterialMeta" +
                        ".CreativeType\022_\n\020interaction_type\030\002 \001(\0162" +
                        "E.com.veltatra.client.ads.internals.proto.Mate" +
                        "rialMeta.InteractionType\022\026\n\016win_notice_ur" +
                        "l\030\003 \003(\t\022\021\n\tclick_url\030\004 \001(\t\022\r\n\005title\030\005 \001(\014" +
                        "\022\022\n\nbrand_name\030\020 \001(\t\022\023\n\013description\030\006 \003(\014\022" +
                        "\020\n\010icon_src\030\007 \003(\t\022\021\n\timage_src\030\010 \003(\t\022\023\n\013a" +
                        "pp_package\030\t \001(\t\022\020\n\010app_size\030\n \001(\r\022\021\n\tvid" +
                        "eo_url\030\013 \001(\t\022\026\n\016video_duration\030\014 \001(\r\022F\n\nm" +
                        "eta_index\030\r \001(\01322.com.veltatra.client.ads.inte" +
                        "rnals.proto.MetaIndex\022\026\n\016material_width\030\016" +
                        " \001(\r\022\027\n\017material_height\030\017 \001(\r\"Z\n\014Creative" +
                        "Type\022\013\n\007NO_TYPE\020\000\022\010\n\004TEXT\020\001\022\t\n\005IMAGE\020\002\022\r\n" +
                        "\tTEXT_ICON\020\003\022\t\n\005VIDEO\020\004\022\016\n\nVIDEO_HTML\020\t\"N" +
                        "\n\017InteractionType\022\022\n\016NO_INTERACTION\020\000\022\013\n\007" +
                        "SURFING\020\001\022\014\n\010DOWNLOAD\020\002\022\014\n\010OPTIONAL\020\t\"\224\003" +
                        "\n\010Tracking\022W\n\016tracking_event\030\001 \001(\0162?.com.velta" +
                        "tra.client.ads.internals.proto.Tracking.Tr" +
                        "ackingEvent\022\024\n\014tracking_url\030\002 \003(\t\"\230\002\n\rTr" +
                        "ackingEvent\022\014\n\010AD_CLICK\020\000\022\017\n\013AD_EXPOSURE\020" +
                        "\001\022\014\n\010AD_CLOSE\020\002\022\024\n\016VIDEO_AD_START\020\210\225\006\022\032\n" +
                        "\024VIDEO_AD_FULL_SCREEN\020\211\225\006\022\022\n\014VIDEO_AD_END\020" +
                        "\212\225\006\022\037\n\031VIDEO_AD_START_CARD_CLICK\020\213\225\006\022\024\n\016V" +
                        "IDEO_AD_CLOSE\020\221\225\006\022\025\n\017APP_AD_DOWNLOAD\020\360\234\006\022" +
                        "\024\n\016APP_AD_INSTALL\020\361\234\006\022\023\n\rAPP_AD_ACTIVE\020\362\234\006" +
                        "\022\033\n\025APP_AD_START_DOWNLOAD\020\371\234\006B;\n\'com.veltatra.cl" +
                        "ient.ads.internals.protoB\020MobileAdProto5" +
                        "30"
        };
        // Callback that the library invokes once the file descriptor is built and its type
        // references are linked. It is the only route by which the parsed result reaches the
        // static field.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        // Has to happen here, before internalBuildGeneratedFileFrom returns,
                        // because every lookup after that call reads the descriptor through
                        // getDescriptor().
                        descriptor = root;
                        // Returning null tells the library there is no extension registry to
                        // re-parse options with. This matches the empty registerAllExtensions
                        // above.
                        return null;
                    }
                };
        // Parses the data, resolves type references and then calls the assigner. The empty
        // dependency array means every type the schema refers to has to be declared within this
        // same data. If a reference cannot be resolved, the build throws. Because this runs in a
        // static initializer, that failure surfaces as an initialization error the first time the
        // class is used.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        }, assigner);
        // Message types come back in the declaration order of the top-level messages, so index 0
        // is the first message the schema declares. The indices 0 to 15 used below have to follow
        // that order exactly. Inserting a message earlier in the schema would shift every later
        // index by one and bind each field to the wrong descriptor.
        internal_static_com_veltatra_client_ads_internals_proto_MobadsRequest_descriptor =
                        getDescriptor().getMessageTypes().get(0);
        // This two-argument form records only the descriptor and the names. Binding them to real
        // getter and setter methods happens later, once message and builder classes are supplied
        // to the table. Name i pairs with field i in declaration order. With nine names here,
        // RequestId goes with the first field and RequestProtocolType with the ninth. From a name
        // such as IsDebug, the library looks for methods like getIsDebug, setIsDebug and
        // hasIsDebug.
        internal_static_com_veltatra_client_ads_internals_proto_MobadsRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_MobadsRequest_descriptor,
                new String[] {
                        "RequestId",
                        "ApiVersion",
                        "Adslot",
                        "App",
                        "Device",
                        "Network",
                        "Gps",
                        "IsDebug",
                        "RequestProtocolType",
                });
        // Index 1. The three names match the fields in order: Major with the first field, Minor
        // with the second, Micro with the third.
        internal_static_com_veltatra_client_ads_internals_proto_Version_descriptor =
                        getDescriptor().getMessageTypes().get(1);
        internal_static_com_veltatra_client_ads_internals_proto_Version_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Version_descriptor,
                new String[] {
                        "Major",
                        "Minor",
                        "Micro",
                });
        // Index 2, four names. AppPackage also appears in the MaterialMeta table further down.
        // Names only have to be distinct within one table, because each table is bound to its own
        // message's classes.
        internal_static_com_veltatra_client_ads_internals_proto_App_descriptor =
                        getDescriptor().getMessageTypes().get(2);
        internal_static_com_veltatra_client_ads_internals_proto_App_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_App_descriptor,
                new String[] {
                        "AppId",
                        "ChannelId",
                        "AppVersion",
                        "AppPackage",
                });
        // Index 3, five names. AdslotId reappears in the Ad table at index 13, which causes no
        // clash for the same reason: each table resolves methods against its own classes.
        internal_static_com_veltatra_client_ads_internals_proto_AdSlot_descriptor =
                        getDescriptor().getMessageTypes().get(3);
        internal_static_com_veltatra_client_ads_internals_proto_AdSlot_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_AdSlot_descriptor,
                new String[] {
                        "AdslotId",
                        "AdslotSize",
                        "Video",
                        "AdslotType",
                        "Ads",
                });
        // Index 4, seven names. The library derives method names from each entry exactly as
        // spelled, including the last entry, AndroididMd5. Renaming an entry here without renaming
        // the matching generated methods would break the binding.
        internal_static_com_veltatra_client_ads_internals_proto_UdId_descriptor =
                        getDescriptor().getMessageTypes().get(4);
        internal_static_com_veltatra_client_ads_internals_proto_UdId_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_UdId_descriptor,
                new String[] {
                        "Idfa",
                        "Imei",
                        "Mac",
                        "AndroidId",
                        "IdfaMd5",
                        "ImeiMd5",
                        "AndroididMd5",
                });
        // Index 5. With two names, Width pairs with the first declared field and Height with the
        // second.
        internal_static_com_veltatra_client_ads_internals_proto_Size_descriptor =
                        getDescriptor().getMessageTypes().get(5);
        internal_static_com_veltatra_client_ads_internals_proto_Size_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Size_descriptor,
                new String[] {
                        "Width",
                        "Height",
                });
        // Index 6, seven names. An enum nested inside a message is reached through that message's
        // descriptor, not through the file's message list. That is why only messages are given
        // indices in this block.
        internal_static_com_veltatra_client_ads_internals_proto_Device_descriptor =
                        getDescriptor().getMessageTypes().get(6);
        internal_static_com_veltatra_client_ads_internals_proto_Device_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Device_descriptor,
                new String[] {
                        "DeviceType",
                        "OsType",
                        "OsVersion",
                        "Vendor",
                        "Model",
                        "Udid",
                        "ScreenSize",
                });
        // Index 7, five names, from Ipv4 to WifiAps. A repeated field still gets a single name;
        // the library derives its list and count method names from that one entry.
        internal_static_com_veltatra_client_ads_internals_proto_Network_descriptor =
                        getDescriptor().getMessageTypes().get(7);
        internal_static_com_veltatra_client_ads_internals_proto_Network_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Network_descriptor,
                new String[] {
                        "Ipv4",
                        "ConnectionType",
                        "OperatorType",
                        "CellularId",
                        "WifiAps",
                });
        // Index 8, four names, bound in the order ApMac, Rssi, ApName, IsConnected.
        internal_static_com_veltatra_client_ads_internals_proto_WiFiAp_descriptor =
                        getDescriptor().getMessageTypes().get(8);
        internal_static_com_veltatra_client_ads_internals_proto_WiFiAp_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_WiFiAp_descriptor,
                new String[] {
                        "ApMac",
                        "Rssi",
                        "ApName",
                        "IsConnected",
                });
        // Index 9, four names. CoordinateType is listed first, so it binds to the first field the
        // message declares.
        internal_static_com_veltatra_client_ads_internals_proto_Gps_descriptor =
                        getDescriptor().getMessageTypes().get(9);
        internal_static_com_veltatra_client_ads_internals_proto_Gps_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Gps_descriptor,
                new String[] {
                        "CoordinateType",
                        "Longitude",
                        "Latitude",
                        "Timestamp",
                });
        internal_static_com_veltatra_client_ads_internals_proto_Video_descriptor =
                        getDescriptor().getMessageTypes().get(10);
        internal_static_com_veltatra_client_ads_internals_proto_Video_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Video_descriptor,
                new String[] {
                        "Title",
                        "ContentLength",
                        "Copyright",
                });
        // Index 11, six names. RequestId also opens the table at index 0. The two tables bind to
        // different classes, so both can use the same name.
        internal_static_com_veltatra_client_ads_internals_proto_MobadsResponse_descriptor =
                        getDescriptor().getMessageTypes().get(11);
        internal_static_com_veltatra_client_ads_internals_proto_MobadsResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_MobadsResponse_descriptor,
                new String[] {
                        "RequestId",
                        "ErrorCode",
                        "Ads",
                        "ExpirationTime",
                        "CacheSwitch",
                        "RequestTimeS",
                });
        // Index 12, two names: TotalNum for the first field, CurrentIndex for the second.
        internal_static_com_veltatra_client_ads_internals_proto_MetaIndex_descriptor =
                        getDescriptor().getMessageTypes().get(12);
        internal_static_com_veltatra_client_ads_internals_proto_MetaIndex_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_MetaIndex_descriptor,
                new String[] {
                        "TotalNum",
                        "CurrentIndex",
                });
        // Index 13, seven names. MetaGroup and AdTracking each take one entry, however many values
        // the field can hold.
        internal_static_com_veltatra_client_ads_internals_proto_Ad_descriptor =
                        getDescriptor().getMessageTypes().get(13);
        internal_static_com_veltatra_client_ads_internals_proto_Ad_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Ad_descriptor,
                new String[] {
                        "AdslotId",
                        "AdKey",
                        "MetaGroup",
                        "HtmlSnippet",
                        "AdTracking",
                        "MobAdtext",
                        "MobAdlogo",
                });
        // Index 14, the largest table here, with sixteen names, one per field in declaration
        // order. Adding or removing a field in the schema needs the matching name inserted or
        // removed at the same position. Otherwise every later name shifts onto the wrong field,
        // for example MaterialHeight binding to a different field than intended.
        internal_static_com_veltatra_client_ads_internals_proto_MaterialMeta_descriptor =
                        getDescriptor().getMessageTypes().get(14);
        internal_static_com_veltatra_client_ads_internals_proto_MaterialMeta_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_MaterialMeta_descriptor,
                new String[] {
                        "CreativeType",
                        "InteractionType",
                        "WinNoticeUrl",
                        "ClickUrl",
                        "Title",
                        "BrandName",
                        "Description",
                        "IconSrc",
                        "ImageSrc",
                        "AppPackage",
                        "AppSize",
                        "VideoUrl",
                        "VideoDuration",
                        "MetaIndex",
                        "MaterialWidth",
                        "MaterialHeight",
                });
        // Index 15, the last message type, with a two-name table. Its position at the end means no
        // index above it needs to change if a message is appended after it.
        internal_static_com_veltatra_client_ads_internals_proto_Tracking_descriptor =
                        getDescriptor().getMessageTypes().get(15);
        internal_static_com_veltatra_client_ads_internals_proto_Tracking_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_veltatra_client_ads_internals_proto_Tracking_descriptor,
                new String[] {
                        "TrackingEvent",
                        "TrackingUrl",
                });
    }
}
