// Puts the AndroidX/AAR closure locked in android-deps.txt on the class paths, unpacks the AARs,
// generates R with aapt and writes Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def system = session.container.lookup(RepositorySystem)

// 1. Resolve each locked artifact alone; the lock wins over what Maven brought.
def locked = [:]
new File(base, 'android-deps.txt').eachLine { line ->
    line = line.trim()
    if (!line || line.startsWith('#')) return
    def p = line.split(':')
    def type = p.contains('aar') ? 'aar' : 'jar'
    def scope = p.contains('test') ? 'test' : 'compile'
    def request = new ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(p[0], p[1], type, p[2]),
            project.remoteProjectRepositories, null)
    def file = system.resolveArtifact(session.repositorySession, request).artifact.file
    def artifact = new DefaultArtifact(p[0], p[1], p[2], scope, type, null, jarHandler)
    artifact.file = file
    locked["${p[0]}:${p[1]}"] = artifact
}

// 2. Unzip each AAR once; its classes.jar goes on the class path, its res/ to aapt.
def resDirs = []
def packages = []
locked.values().findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        def tmp = new File(aarRoot, dir.name + '.tmp')
        tmp.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(tmp, e.name)
                if (!out.canonicalPath.startsWith(tmp.canonicalPath + File.separator)) throw new IllegalStateException("bad entry ${e.name}")
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        patchRes(new File(tmp, 'res'))
        tmp.renameTo(dir)
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        classes.parentFile.mkdirs()
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    }
}

// 3. Make the AAR resources readable for aapt1 (API 29 framework).
def patchRes(File res) {
    if (!res.exists()) return
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() > 29) d.deleteDir()
    }
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def text = f.text
                    .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                    .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/<attr\s+format="[^"]*"(\s+name="android:[^"]+")/, '<attr$1')
            f.text = text
        }
    }
}

def all = new LinkedHashSet(project.artifacts.findAll { !locked.containsKey("${it.groupId}:${it.artifactId}".toString()) })
all.addAll(locked.values())
project.resolvedArtifacts = all

// 4. aapt; attributes newer than API 29 are dropped from the AAR values and aliased in R.
def rDir = new File(target, 'generated-sources/r')
def droppedFile = new File(aarRoot, 'dropped-attrs.txt')
def dropped = droppedFile.exists() ? droppedFile.readLines().findAll { it } as Set : [] as Set
def dropAttr = { String name ->
    resDirs.each { res ->
        res.eachDirMatch(~/values.*/) { d ->
            d.eachFileMatch(~/.*\.xml/) { f ->
                def t = f.text
                def n = t.replaceAll(/\s*<attr name="android:${name}"\s*\/>/, '')
                if (n != t) f.text = n
            }
        }
    }
}
dropped.each { dropAttr(it) }
rDir.mkdirs()
new File(target, 'robolectric').mkdirs()
while (true) {
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$base/src/main/AndroidManifest.xml",
               '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', rDir.path,
               '-F', "$target/robolectric/resources.ap_", '-S', "$base/src/main/res"]
    resDirs.each { cmd += ['-S', it.path] }
    if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
    def proc = cmd.execute()
    def out = new StringBuffer()
    proc.consumeProcessOutput(out, out)
    if (proc.waitFor() == 0) break
    def missing = (out =~ /unable to find attribute android:(\w+)/).collect { it[1] } as Set
    if (!missing || dropped.containsAll(missing)) throw new IllegalStateException("aapt failed:\n$out")
    missing.each { dropAttr(it) }
    dropped.addAll(missing)
    aarRoot.mkdirs()
    droppedFile.text = dropped.join('\n')
}
rDir.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def text = f.text
    dropped.each { name ->
        (text =~ /public static final int (\w+)_${name}=(\d+);/).collect { it }.each { m ->
            def alias = "${m[1]}_android_${name}"
            if (!text.contains(" $alias=")) text = text.replace(m[0], m[0] + "\n      public static final int $alias=${m[2]};")
        }
    }
    f.text = text
}

// 5. and 6.
project.addCompileSourceRoot(rDir.path)
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_resource_apk=${new File(target, 'robolectric/resources.ap_').absolutePath}
android_custom_package=io.evdadex.android
"""
